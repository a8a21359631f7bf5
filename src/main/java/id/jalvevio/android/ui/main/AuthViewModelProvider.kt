/*
 * Resolves the AuthViewModel through Koin when invoked. The qualifier, the saved-state Bundle
 * lambda, the owner and the parameter lambdas are all passed on unchanged.
 */
package id.jalvevio.android.ui.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import id.jalvevio.android.ui.auth.AuthViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class AuthViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<AuthViewModel> {
    /**
     * Because the model comes from the owner's ViewModelStore, repeated calls for the same owner
     * share one AuthViewModel.
     */
    override fun invoke(): AuthViewModel = activity.getViewModel(
        qualifier = qualifier,
        state = state,
        owner = owner,
        clazz = AuthViewModel::class,
        parameters = parameters
    )
}
