/*
 * Produces a CreateGroupViewModel for Koin from a contact list use case and a group creation use
 * case, both resolved from the scope. The definition parameters are ignored.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.main.group.CreateGroupViewModel
import id.jalvevio.domain.usecases.chat.CreateGroupUseCase
import id.jalvevio.domain.usecases.contact.GetContactListUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateGroupViewModelDefinition : (Scope, DefinitionParameters) -> CreateGroupViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateGroupViewModel {
        // The order of the two lookups mirrors the constructor's parameters.
        return CreateGroupViewModel(
            scope.get<GetContactListUseCase>(),
            scope.get<CreateGroupUseCase>()
        )
    }
}
