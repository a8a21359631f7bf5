/*
 * Builds a GroupInviteLinkViewModel for Koin. Each time invoke runs, it resolves the room-code
 * generation and invite-link switch use cases from the given scope and passes them, in constructor
 * order, to a new ViewModel.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.group_info.invite_link.GroupInviteLinkViewModel
import id.jalvevio.domain.usecases.group_info.DoGenerateRoomCodeUseCase
import id.jalvevio.domain.usecases.group_info.DoSwitchGroupInviteLinkUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GroupInviteLinkViewModelFactory : (Scope, DefinitionParameters) -> GroupInviteLinkViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): GroupInviteLinkViewModel {
        return GroupInviteLinkViewModel(
            scope.get<DoGenerateRoomCodeUseCase>(),
            scope.get<DoSwitchGroupInviteLinkUseCase>()
        )
    }
}
