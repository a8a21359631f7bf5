/*
 * Builds a GroupInfoViewModel for Koin from eleven dependencies, resolved out of the given scope
 * on each invoke call. Most are group-management use cases for reading group info, leaving, adding
 * or removing admins and participants, and updating the room avatar. The rest are file-manager and
 * contact-search use cases, plus two local DAOs taken straight from the data layer.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.group_info.GroupInfoViewModel
import id.jalvevio.data.local.dao.MutedRoomDao
import id.jalvevio.data.local.dao.OtherUserDao
import id.jalvevio.domain.usecases.contact.SearchContactByEmailUseCase
import id.jalvevio.domain.usecases.filemanager.GetFileManagerUseCase
import id.jalvevio.domain.usecases.group_info.DoAddAdminGroupUseCase
import id.jalvevio.domain.usecases.group_info.DoAddGroupParticipantUseCase
import id.jalvevio.domain.usecases.group_info.DoLeaveGroupUseCase
import id.jalvevio.domain.usecases.group_info.DoRemoveAdminGroupUseCase
import id.jalvevio.domain.usecases.group_info.DoRemoveGroupParticipantUseCase
import id.jalvevio.domain.usecases.group_info.GetGroupInfoUseCase
import id.jalvevio.domain.usecases.group_info.UpdateRoomAvatarUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GroupInfoViewModelFactory : (Scope, DefinitionParameters) -> GroupInfoViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): GroupInfoViewModel {
        // Arguments are positional, so their order must follow GroupInfoViewModel's constructor.
        // The gets are evaluated left to right, and the first one lacking a Koin definition
        // throws, so no ViewModel is created.
        return GroupInfoViewModel(
            scope.get<GetGroupInfoUseCase>(),
            scope.get<DoLeaveGroupUseCase>(),
            scope.get<DoAddAdminGroupUseCase>(),
            scope.get<DoRemoveGroupParticipantUseCase>(),
            scope.get<DoRemoveAdminGroupUseCase>(),
            scope.get<DoAddGroupParticipantUseCase>(),
            // MutedRoomDao and OtherUserDao are different types, so the two DAOs cannot be swapped
            // silently.
            scope.get<MutedRoomDao>(),
            scope.get<GetFileManagerUseCase>(),
            scope.get<UpdateRoomAvatarUseCase>(),
            scope.get<OtherUserDao>(),
            scope.get<SearchContactByEmailUseCase>()
        )
    }
}
