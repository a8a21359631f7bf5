/*
 * Lazily resolves GroupInfoViewModel through Koin for an activity. It carries the optional
 * qualifier, state bundle and parameter suppliers, plus an owner supplier, and forwards them
 * unchanged on each call.
 */
package id.jalvevio.android.ui.group_info

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

private class GroupInfoViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {

    /**
     * Each invoke asks Koin again, and the owner lambda is only evaluated inside getViewModel.
     */
    override fun invoke(): ViewModel =
        activity.getViewModel(
            qualifier,
            state,
            owner,
            GroupInfoViewModel::class,
            parameters
        )
}
