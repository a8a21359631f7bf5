/*
 * Gives Koin a builder for SyncContactViewModel that resolves the local-contact, sync,
 * remote-contact and chat-rooms use cases from the scope and ignores parameters.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.contact.SyncContactViewModel
import id.jalvevio.domain.usecases.chat.GetChatRoomsUseCase
import id.jalvevio.domain.usecases.contact.GetLocalContactUseCase
import id.jalvevio.domain.usecases.contact.GetRemoteContactUseCase
import id.jalvevio.domain.usecases.contact.SyncContactUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncContactViewModelDefinition: Function2<Scope, DefinitionParameters, SyncContactViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SyncContactViewModel {
        // A missing binding for any of the four makes scope.get throw, so no partly built view
        // model is returned.
        return SyncContactViewModel(scope.get<GetLocalContactUseCase>(), scope.get<SyncContactUseCase>(), scope.get<GetRemoteContactUseCase>(), scope.get<GetChatRoomsUseCase>())
    }
}
