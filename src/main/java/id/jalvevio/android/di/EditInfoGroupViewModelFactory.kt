/*
 * Builds an EditInfoGroupViewModel for Koin. It resolves DoChangeInfoGroupUseCase from the given
 * scope on every invoke call and wraps it in a new ViewModel instance.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.group_info.edit_info_group.EditInfoGroupViewModel
import id.jalvevio.domain.usecases.group_info.DoChangeInfoGroupUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditInfoGroupViewModelFactory : (Scope, DefinitionParameters) -> EditInfoGroupViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): EditInfoGroupViewModel {
        return EditInfoGroupViewModel(scope.get<DoChangeInfoGroupUseCase>())
    }
}
