/*
 * Resolves MainViewModel through Koin when invoked. The qualifier, the state lambda, the owner
 * lambda and the parameter lambda are all forwarded unchanged to getViewModel.
 */
package id.jalvevio.android.ui.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class MainViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<MainViewModel> {
    /**
     * Repeated calls for the same owner return the instance already kept in that owner's
     * ViewModelStore.
     */
    override fun invoke(): MainViewModel = activity.getViewModel(
        qualifier = qualifier,
        state = state,
        owner = owner,
        clazz = MainViewModel::class,
        parameters = parameters
    )
}
