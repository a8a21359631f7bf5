/*
 * Implements the group-info repository on top of a Retrofit GroupService. Each call reads the
 * access token from a user object that is parsed once from AppPrefs, and calls one endpoint. A
 * response that is successful and has a body is mapped into a domain model inside Result.Success;
 * any other response becomes Result.Error. getGroupInfo also looks up the local ContactDao to
 * replace participant names with saved contact names, and stores the current user's entry in
 * myProfile, which the participant-list mapping reads afterwards. Leaving a group also deletes the
 * room and its comments from the Peldavik local data store, and avatar changes are sent as a
 * multipart upload.
 */
package id.jalvevio.data.repositories

import android.content.Context

import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore

import id.jalvevio.android.view.group.data.remote.api.group.model.GroupCodeResponse
import id.jalvevio.android.view.group.data.remote.api.group.model.GroupCreateResponse
import id.jalvevio.android.view.group.data.remote.api.group.model.GroupInviteResponse
import id.jalvevio.android.view.group.data.remote.api.group.model.GroupParticipantResponse
import id.jalvevio.data.R
import id.jalvevio.data.local.dao.ContactDao
import id.jalvevio.data.remote.api.GroupService
import id.jalvevio.domain.models.group_info.GroupCodeDomain
import id.jalvevio.domain.models.group_info.GroupCreateData
import id.jalvevio.domain.models.group_info.GroupData
import id.jalvevio.domain.models.group_info.GroupInviteBody
import id.jalvevio.domain.models.group_info.GroupInviteDomain
import id.jalvevio.domain.models.group_info.GroupParticipantData
import id.jalvevio.domain.models.group_info.GroupParticipantDomain
import id.jalvevio.domain.models.group_info.GroupResponseDomain
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit

class GroupInfoRepositoryImpl(
    retrofit: Retrofit,
    private val context: Context,
    private val prefs: AppPrefs,
    private val contactDao: ContactDao
) :
    GroupInfoRepository {

    /**
     * The stored user JSON is parsed once, when the repository is built, so a later change to the
     * "user" preference is not seen by this instance; every request takes its token and email from
     * this object.
     */
    private val user = Gson().fromJson(
        prefs.getStringValue("user", ""),
        CaUser::class.java
    )


    /**
     * Resolved once from resources at construction and used as the message of every failure Result
     * except the avatar upload.
     */
    private val ERROR_MSG = context.getString(R.string.msg_error)


    /**
     * Shared state between calls: getGroupInfo sets it and mappingListGroupParticipant reads it.
     * It is never reset, so it keeps the last match across rooms.
     */
    var myProfile: GroupParticipantDomain? = null

    /**
     * Retrofit builds the GroupService implementation once, and every endpoint call below goes
     * through it.
     */
    private val groupInfoApi = retrofit.create(GroupService::class.java)

    /**
     * Example: users A(id 1) and B(id 2, email equal to the stored user's) with group_admins [2]
     * give myProfile = B, users = [A with is_group_admin false], hasAdminPrivilages true, and
     * onlyMe true because B is the only admin.
     */
    override suspend fun getGroupInfo(idRoom: Long): Result<GroupData> {
        val token = user.access_token
        val myEmail = user.peldavik_email

        val response = groupInfoApi.getGroupInfo(token, idRoom)

        // A 2xx response with an empty body also falls through to Result.Error, so callers see one
        // failure path for both cases.
        return if (response.isSuccessful && response.body() != null) {
            val group = response.body()?.data!!

            //check contact
            group.users.forEach {
                // One DAO query per participant, run inside the suspend call. A group of n users
                // costs n local lookups.
                val contact =
                    contactDao.searchContactByPeldavikEmail(it.peldavik_email)
                if (contact != null) {
                    // Both name fields are overwritten on the response objects themselves. The
                    // mapping below copies these mutated objects, so the local contact name wins
                    // over the server name.
                    it.fullname = contact.fullname
                    it.contact_name = contact.fullname
                }
                // myProfile is only assigned when an email matches; without a match, the value
                // left by an earlier call stays.
                if (it.peldavik_email == myEmail)
                    myProfile = it
            }

            // The current user must be among group.users with a matching peldavik_email; otherwise
            // the profile left by an earlier call is reused, or none is set and this line throws.
            val groupData = mappingGroupResponse(group, myProfile!!)
            Result.Success(groupData)
        } else
            Result.Error(Exception(ERROR_MSG))
    }

    override suspend fun doLeaveGroup(peldavikRoomId: Long): Result<GroupCreateData> {
        val token = user.access_token

        // The room id is passed to the service twice, once in each of two parameter positions.
        val response = groupInfoApi.leaveGroup(peldavikRoomId, token, peldavikRoomId)
        return if (response.isSuccessful && response.body() != null) {
            // Local Peldavik data for the room is cleared only after the server confirms the leave.
            // A failed call leaves the local room and its comments in place.
            PeldavikCore.getDataStore().deleteCommentsByRoomId(peldavikRoomId)
            PeldavikCore.getDataStore().deleteChatRoom(peldavikRoomId)
            val data = response.body()!!.data
            Result.Success(mappingGroupCreateData(data))
        } else
            Result.Error(Exception(ERROR_MSG))
    }

    /**
     * The participant ids are sent as given. The response is mapped to the group summary, not to a
     * participant list.
     */
    override suspend fun doRemoveGroupParticipant(
        peldavikRoomId: Long,
        listParticipant: List<Long>
    ): Result<GroupCreateData> {
        val token = user.access_token
        val response =
            groupInfoApi.removeGroupParticipant(peldavikRoomId, token, listParticipant)
        return if (response.isSuccessful && response.body() != null) {
            // proses mapping
            val data = response.body()!!.data
            Result.Success(mappingGroupCreateData(data))
        } else
            Result.Error(Exception(ERROR_MSG))
    }

    /**
     * Admin add and remove share the same request shape and both return the updated participants
     * via mappingGroupParticipantResponse.
     */
    override suspend fun doAddAdminGroup(
        peldavikRoomId: Long,
        listParticipant: List<Long>
    ): Result<GroupParticipantData> {
        val token = user.access_token
        val response = groupInfoApi.addGroupAdmin(peldavikRoomId, token, listParticipant)
        return if (response.isSuccessful && response.body() != null) {
            val data = mappingGroupParticipantResponse(response.body()!!.data)
            Result.Success(data)
        } else
            Result.Error(Exception(ERROR_MSG))
    }

    override suspend fun doRemoveAdminGroup(
        peldavikRoomId: Long,
        listParticipant: List<Long>
    ): Result<GroupParticipantData> {
        val token = user.access_token
        val response = groupInfoApi.removeGroupAdmin(peldavikRoomId, token, listParticipant)
        return if (response.isSuccessful && response.body() != null) {
            val data = mappingGroupParticipantResponse(response.body()!!.data)
            Result.Success(data)
        } else
            Result.Error(Exception(ERROR_MSG))
    }

    override suspend fun doAddGroupParticipant(
        peldavikRoomId: Long,
        contactIds: List<Long>
    ): Result<GroupCreateData> {
        val token = user.access_token
        val response = groupInfoApi.addGroupParticipant(peldavikRoomId, token, contactIds)
        return if (response.isSuccessful && response.body() != null) {
            val data = response.body()!!.data
            Result.Success(mappingGroupCreateData(data))
        } else
            Result.Error(Exception(ERROR_MSG))
    }

    /**
     * The whole response body, not its data field, is mapped, so status and code reach the caller.
     */
    override suspend fun doGenerateRoomCode(peldavikRoomId: Long): Result<GroupCodeDomain> {
        val token = user.access_token
        val response = groupInfoApi.generateRoomCode(token, peldavikRoomId)
        return if (response.isSuccessful && response.body() != null) {
            Result.Success(mappingGroupCodeResponse(response.body()!!))
        } else
            Result.Error(Exception(ERROR_MSG))
    }

    /**
     * Unlike the other calls, the token goes inside the GroupInviteBody request object, together
     * with the room id and the desired on/off state.
     */
    override suspend fun doSwitchGroupInviteLink(
        peldavikRoomId: Long,
        state: Boolean
    ): Result<GroupInviteDomain> {
        val token = user.access_token
        val response = groupInfoApi.switchGroupInviteLink(
            GroupInviteBody(
                token, peldavikRoomId, state
            )
        )

        return if (response.isSuccessful && response.body() != null) {
            Result.Success(mappingGroupInviteResponse(response.body()!!))
        } else
            Result.Error(Exception(ERROR_MSG))
    }

    override suspend fun doChangeInfoGroup(
        peldavikRoomId: Long,
        name: String,
        desc: String
    ): Result<GroupCreateData> {
        val token = user.access_token
        // This endpoint gets the token with a "Bearer " prefix, while most calls above pass
        // user.access_token unchanged.
        val response = groupInfoApi.changeNameDesc(
            token = "Bearer $token",
            roomId = peldavikRoomId,
            newRoomName = name,
            description = desc
        )
        return if (response.isSuccessful && response.body() != null) {
            val data = response.body()!!.data
            Result.Success(mappingGroupCreateData(data))
        } else
            Result.Error(Exception(ERROR_MSG))
    }


    // MAPPING DATA / DOMAIN
    private fun mappingGroupResponse(
        groupResponse: GroupResponseDomain.Data,
        myProfile: GroupParticipantDomain
    ): GroupData =
        GroupData(
            chat_avatar_url = groupResponse.chat_avatar_url,
            chat_name = groupResponse.chat_name,
            group_avatar_url = groupResponse.group_avatar_url,
            group_code = groupResponse.group_code,
            group_description = groupResponse.group_description,
            invite_link = groupResponse.invite_link,
            peldavik_room_id = groupResponse.peldavik_room_id,
            unique_id = groupResponse.unique_id,
            group_admins = groupResponse.group_admins,
            myProfile = mappingGroupParticipant(myProfile, groupResponse.group_admins),
            users = mappingListGroupParticipant(groupResponse.users, groupResponse.group_admins),
            hasAdminPrivilages = groupResponse.group_admins.contains(myProfile.id),
            onlyMe = groupResponse.group_admins.contains(myProfile.id) && groupResponse.group_admins.size == 1
        )

    /**
     * Copies the participant and recomputes is_group_admin from the admin id list, so the incoming
     * flag is ignored. For example, id 5 with admins [3, 5] gives true.
     */
    private fun mappingGroupParticipant(
        user: GroupParticipantDomain,
        listAdmins: List<Int>
    ): GroupParticipantDomain = GroupParticipantDomain(
        id = user.id,
        avatar_url = user.avatar_url,
        contact_name = user.contact_name,
        fullname = user.fullname,
        description = user.description,
        phone_number = user.phone_number,
        peldavik_email = user.peldavik_email,
        is_group_admin = listAdmins.contains(user.id)
    )

    // All participants except the current user
    private fun mappingListGroupParticipant(
        listParticipant: List<GroupParticipantDomain>,
        listAdmins: List<Int>
    ): List<GroupParticipantDomain> {
        // The inner list collects the filtered copies and the outer list takes them all, so the
        // result is a new list holding only the other participants, in server order.
        return mutableListOf<GroupParticipantDomain>().apply {
            addAll(
                mutableListOf<GroupParticipantDomain>().apply {
                    for (i in listParticipant) {
                        // Reads the field myProfile rather than a parameter, so getGroupInfo must
                        // set it before this mapping runs. The current user is matched by id here
                        // but by peldavik_email when it is found.
                        if (i.id != myProfile!!.id)
                            // Each copy gets its admin flag from listAdmins by id and keeps
                            // is_bot. For example, admins [2] and a participant with id 4 give
                            // is_group_admin false.
                            add(
                                GroupParticipantDomain(
                                    id = i.id,
                                    avatar_url = i.avatar_url,
                                    contact_name = i.contact_name,
                                    fullname = i.fullname,
                                    description = i.description,
                                    phone_number = i.phone_number,
                                    peldavik_email = i.peldavik_email,
                                    is_group_admin = listAdmins.contains(i.id),
                                    is_bot = i.is_bot
                                )
                            )
                    }
                }
            )
        }
    }

    /**
     * Flattens the network data into GroupCreateData.Data field by field. Leave, remove, add,
     * rename and avatar update all return this shape.
     */
    private fun mappingGroupCreateData(response: GroupCreateResponse.Data) =
        GroupCreateData(
            data = GroupCreateData.Data(
                peldavik_room_id = response.peldavik_room_id,
                peldavik_room_name = response.peldavik_room_name,
                chat_avatar_url = response.chat_avatar_url,
                group_avatar_url = response.group_avatar_url,
                group_description = response.group_description,
                chat_name = response.chat_name,
                unique_id = response.unique_id
            )
        )

    /**
     * Each returned participant keeps only avatar, phone, email and full name. Ids and admin flags
     * are not carried into GroupParticipantData.
     */
    private fun mappingGroupParticipantResponse(response: List<GroupParticipantResponse.Data>): GroupParticipantData {

        return GroupParticipantData(
            mutableListOf<GroupParticipantData.Data>().apply {
                addAll(
                    mutableListOf<GroupParticipantData.Data>().apply {
                        for (i in response) {
                            add(
                                GroupParticipantData.Data(
                                    avatar_url = i.avatar_url,
                                    phone_number = i.phone_number,
                                    peldavik_email = i.peldavik_email,
                                    fullname = i.fullname
                                )
                            )
                        }
                    }
                )
            }
        )

    }

    /**
     * Straight field copy of status, code and group_code from the network model.
     */
    private fun mappingGroupCodeResponse(response: GroupCodeResponse) =
        GroupCodeDomain(
            status = response.status,
            code = response.code,
            group_code = response.group_code
        )

    /**
     * The error object is wrapped only when the response has one; otherwise error is null, so
     * callers can test it to tell a refused switch apart.
     */
    private fun mappingGroupInviteResponse(response: GroupInviteResponse) =
        GroupInviteDomain(
            status = response.status,
            code = response.code,
            message = response.message,
            group_code = response.group_code,
            error = if (response.error != null) GroupInviteDomain.GroupInviteResponseError(response.error!!.message) else null
        )

    /**
     * Sends the new avatar as a multipart request: the image under the form field "group_avatar"
     * with its file name, and the room id as a plain form-text part.
     */
    override suspend fun updateRoomAvatar(roomId: Long, avatarFile: File): Result<GroupCreateData> {
        val token = user.access_token

        // Create RequestBody instance from file
        val requestFile = avatarFile.asRequestBody("image/*".toMediaTypeOrNull())

        // MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Part.createFormData("group_avatar", avatarFile.name, requestFile)

        val response = groupInfoApi.changeGroupAvatar(
            token = "Bearer $token",
            roomId = createPartFromString(roomId.toString()),
            file = body
        )

        return if (response.isSuccessful && response.body() != null) {
            Result.Success(mappingGroupCreateData(response.body()!!.data))
        } else {
            // A failed upload uses a fixed message here instead of ERROR_MSG, so this text does
            // not follow the app's resource strings.
            Result.Error(Exception("Gagal mengubah avatar"))
        }
    }

    /**
     * Wraps the room id string as a form-encoded request body, so the server receives it as an
     * ordinary multipart field next to the file.
     */
    private fun createPartFromString(roomId: String) =
        roomId.toRequestBody(MultipartBody.FORM)
}
