/*
 * Gives Koin a builder for DeleteAccountViewModel that resolves LogoutUseCase and
 * DeleteAcoountUseCase from the scope and ignores parameters.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.pengaturan.deleteaccount.DeleteAccountViewModel
import id.jalvevio.domain.usecases.auth.DeleteAcoountUseCase
import id.jalvevio.domain.usecases.auth.LogoutUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteAccountViewModelDefinition : Function2<Scope, DefinitionParameters, DeleteAccountViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteAccountViewModel {
        // LogoutUseCase is resolved first. A missing binding for either use case makes scope.get
        // throw.
        return DeleteAccountViewModel(scope.get<LogoutUseCase>(), scope.get<DeleteAcoountUseCase>())
    }
}
