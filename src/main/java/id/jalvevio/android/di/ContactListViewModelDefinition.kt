/*
 * Supplies Koin with a factory that builds ContactListViewModel. Each call resolves the five
 * contact and chat use cases from the given scope and passes them in constructor order. The
 * definition parameters are accepted but never read.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.contact.ContactListViewModel
import id.jalvevio.domain.usecases.chat.GetOrCreateRoomUseCase
import id.jalvevio.domain.usecases.contact.GetContactListUseCase
import id.jalvevio.domain.usecases.contact.GetLocalContactUseCase
import id.jalvevio.domain.usecases.contact.GetRemoteContactUseCase
import id.jalvevio.domain.usecases.contact.SyncContactUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Viewmodel Get definition
 */
internal object ContactListViewModelDefinition :
    Function2<Scope, DefinitionParameters, ContactListViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ContactListViewModel {

    // Argument order must match the ContactListViewModel constructor. Koin resolves each
    // dependency by type, so every use case must be registered in this scope or the call fails.
    return ContactListViewModel(
        scope.get<GetContactListUseCase>(),
        scope.get<GetLocalContactUseCase>(),
        scope.get<SyncContactUseCase>(),
        scope.get<GetRemoteContactUseCase>(),
        scope.get<GetOrCreateRoomUseCase>()
    )
  }

}
