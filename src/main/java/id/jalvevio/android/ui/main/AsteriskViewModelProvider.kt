/*
 * Resolves the AsteriskViewModel through Koin when invoked. The stored qualifier, saved-state,
 * owner and parameter lambdas are passed on unchanged, so the result is tied to the ViewModelOwner
 * that the owner lambda returns.
 */
package id.jalvevio.android.ui.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import id.jalvevio.android.ui.call.AsteriskViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class AsteriskViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<AsteriskViewModel> {
    /**
     * Getting the model through the owner's ViewModelStore means that repeated calls for the same
     * owner reuse one instance.
     */
    override fun invoke(): AsteriskViewModel = activity.getViewModel(
        qualifier = qualifier,
        state = state,
        owner = owner,
        clazz = AsteriskViewModel::class,
        parameters = parameters
    )
}
