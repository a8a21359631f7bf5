/*
 * Builds an AddNewParticipantViewModel for Koin. Each invoke call resolves GetContactListUseCase
 * from the given scope and passes it to a newly constructed ViewModel, so the object caches
 * nothing.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.group_info.add_new_participant.AddNewParticipantViewModel
import id.jalvevio.domain.usecases.contact.GetContactListUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddNewParticipantViewModelFactory : (Scope, DefinitionParameters) -> AddNewParticipantViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): AddNewParticipantViewModel {
        return AddNewParticipantViewModel(scope.get<GetContactListUseCase>())
    }
}
