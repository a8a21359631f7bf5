/*
 * Declares group administration as suspend functions that each return a Result. Participant,
 * leave, info and avatar changes share GroupCreateData as their result type. Admin changes return
 * GroupParticipantData, and invite-link switching and code generation each have their own domain
 * type.
 */
package id.jalvevio.domain.repositories

import id.jalvevio.domain.models.group_info.GroupCodeDomain
import id.jalvevio.domain.models.group_info.GroupCreateData
import id.jalvevio.domain.models.group_info.GroupData
import id.jalvevio.domain.models.group_info.GroupInviteDomain
import id.jalvevio.domain.models.group_info.GroupParticipantData
import id.jalvevio.domain.utils.Result
import java.io.File

interface GroupInfoRepository {
    /**
     * Room ids are named peldavikRoomId except in getGroupInfo and updateRoomAvatar. Participant and
     * contact lists are List<Long>.
     */
    suspend fun doAddGroupParticipant(peldavikRoomId: Long, contactIds:List<Long>): Result<GroupCreateData>
    suspend fun doLeaveGroup(peldavikRoomId: Long): Result<GroupCreateData>
    suspend fun doChangeInfoGroup(peldavikRoomId: Long, name:String, desc:String): Result<GroupCreateData>
    suspend fun getGroupInfo(idRoom: Long): Result<GroupData>
    /**
     * Admin add and remove take the whole participant list in one call rather than one id at a
     * time.
     */
    suspend fun doAddAdminGroup(peldavikRoomId: Long, listParticipant:List<Long>): Result<GroupParticipantData>
    suspend fun doRemoveAdminGroup(peldavikRoomId: Long, listParticipant: List<Long>): Result<GroupParticipantData>
    suspend fun doRemoveGroupParticipant(peldavikRoomId: Long, listParticipant:List<Long>): Result<GroupCreateData>
    suspend fun updateRoomAvatar(roomId: Long, avatarFile: File): Result<GroupCreateData>
    /**
     * state is a Boolean, so one method covers both switching directions.
     */
    suspend fun doSwitchGroupInviteLink(peldavikRoomId: Long, state:Boolean): Result<GroupInviteDomain>
    suspend fun doGenerateRoomCode(peldavikRoomId: Long) : Result<GroupCodeDomain>
}
