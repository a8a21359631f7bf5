/*
 * Backs a group-info screen by turning use-case results, chat SDK calls and local DAO reads into
 * LiveData that the UI observes. Most actions raise a loading flag and run their work on the IO
 * dispatcher or an Rx io scheduler. They then post a result or an error message and clear the
 * flag. Mute state is kept in two places: the chat room's options JSON, written to the SDK data
 * store, and the muted-room table. Bot profiles are shown from the cached user first and then
 * refreshed from a contact search.
 */
package id.jalvevio.android.ui.group_info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi

import id.jalvevio.data.local.dao.MutedRoomDao
import id.jalvevio.data.local.dao.OtherUserDao
import id.jalvevio.data.local.entities.MutedRoomEntity
import id.jalvevio.data.mapper.OtherUserMapperLocal
import id.jalvevio.domain.models.group_info.GroupCreateData
import id.jalvevio.domain.models.group_info.GroupData
import id.jalvevio.domain.models.group_info.GroupParticipantData
import id.jalvevio.domain.models.group_info.GroupParticipantDomain
import id.jalvevio.domain.models.media.FileManagerResponse
import id.jalvevio.domain.usecases.contact.SearchContactByEmailUseCase
import id.jalvevio.domain.usecases.filemanager.GetFileManagerUseCase
import id.jalvevio.domain.usecases.group_info.DoAddAdminGroupUseCase
import id.jalvevio.domain.usecases.group_info.DoAddGroupParticipantUseCase
import id.jalvevio.domain.usecases.group_info.DoLeaveGroupUseCase
import id.jalvevio.domain.usecases.group_info.DoRemoveAdminGroupUseCase
import id.jalvevio.domain.usecases.group_info.DoRemoveGroupParticipantUseCase
import id.jalvevio.domain.usecases.group_info.GetGroupInfoUseCase
import id.jalvevio.domain.usecases.group_info.UpdateRoomAvatarUseCase
import id.jalvevio.domain.utils.Result

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Takes one use case per group operation, plus DAOs for muted rooms and cached users. Owns no
 * other state than the LiveData fields below.
 */
class GroupInfoViewModel(
    private val getGroupInfo: GetGroupInfoUseCase,
    private val doLeaveGroup: DoLeaveGroupUseCase,
    private val doAddAdminGroup: DoAddAdminGroupUseCase,
    private val doRemoveGroupParticipant: DoRemoveGroupParticipantUseCase,
    private val doRemoveAdminGroup: DoRemoveAdminGroupUseCase,
    private val doAddGroupParticipant: DoAddGroupParticipantUseCase,
    private val mutedRoomDao: MutedRoomDao,
    private val getFileManager: GetFileManagerUseCase,
    private val updateAvatar: UpdateRoomAvatarUseCase,
    private val otherUserDao: OtherUserDao,
    private val searchContact: SearchContactByEmailUseCase
) : ViewModel() {
    /**
     * Shared by group info, leave, admin and participant changes, and avatar upload. Several
     * callers set it with value, so they must run on the main thread; coroutines clear it with
     * postValue from IO.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Used only by getMedia, so loading media never blocks the group-wide loading flag.
     */
    val mediaLoading = MutableLiveData<Boolean>()
    /**
     * Starts at 0 and holds the total number of files across all pages, not the size of the
     * current page.
     */
    val mediaCount = MutableLiveData(0)
    val fileResponse = MutableLiveData<List<FileManagerResponse.FileManager>>()
    val myProfile = MutableLiveData<GroupParticipantDomain>()
    val hasAdminPrivileges = MutableLiveData<Boolean>()
    val admins = MutableLiveData<List<Int>>()
    val onlyMeInGroup = MutableLiveData<Boolean>()
    val remoteGroupInfo = MutableLiveData<GroupData>()
    val remoteParticipant = MutableLiveData<List<GroupParticipantDomain>>()
    /**
     * Receives the throwable's localized message from failed use cases and from failed SDK calls.
     */
    val showError = MutableLiveData<String>()
    val adminAdded = MutableLiveData<List<GroupParticipantData.Data>>()
    val adminRemoved = MutableLiveData<List<GroupParticipantData.Data>>()
    val participantAdded = MutableLiveData<GroupCreateData.Data>()
    val participantRemoved = MutableLiveData<GroupCreateData.Data>()
    val showMutedDialog = MutableLiveData<PeldavikChatRoom>()
    /**
     * checkMutedRoom answers checkIfMuted, while mutedRoom answers muteChatroom and
     * unMuteChatroom. The UI can tell a status query from a change.
     */
    val checkMutedRoom = MutableLiveData<PeldavikChatRoom>()
    val mutedRoom = MutableLiveData<PeldavikChatRoom>()
    val groupData = MutableLiveData<GroupCreateData>()
    /**
     * Used only by getOrCreateChatRoom, separately from loading.
     */
    val isLoading = MutableLiveData<Boolean>()
    val openRoom = MutableLiveData<PeldavikChatRoom>()
    val leaveGroup = MutableLiveData<Boolean>()
    var uploadAvatarFailed = MutableLiveData<Boolean>()
    /**
     * Map with keys "room" and "user". The user comes either from the local mapper or straight
     * from the contact search, so observers must accept both forms.
     */
    val openBotProfile = MutableLiveData<Map<String, Any>>()

    /**
     * A successful result with null data clears loading but posts nothing else. The UI then keeps
     * whatever values it showed before.
     */
    fun getGroupInformation(peldavikRoomId: Long) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = getGroupInfo.invoke(peldavikRoomId)
            if (result is Result.Success) {
                loading.postValue(false)
                result.data?.let {
                    myProfile.postValue(it.myProfile)
                    hasAdminPrivileges.postValue(it.hasAdminPrivilages)
                    onlyMeInGroup.postValue(it.onlyMe)
                    remoteGroupInfo.postValue(it)
                    remoteParticipant.postValue(it.users)
                    admins.postValue(it.group_admins)
                }
            } else if (result is Result.Error) {
                loading.postValue(false)
            }
        }
    }

    /**
     * Leaving happens in two stages: first the room's messages are cleared through the SDK, then
     * the leave use case runs.
     */
    fun leaveGroup(idRoom: Long) {
        loading.value = true
        // The room's messages are cleared before the group is left.
        PeldavikApi.getInstance()
            .clearMessagesByChatRoomIds(listOf(idRoom))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Started only from the success callback of the message clear. If clearing fails,
                // the error handler below shows the message, and doLeaveGroup is never invoked.
                viewModelScope.launch(Dispatchers.IO) {
                    val result = doLeaveGroup.invoke(idRoom)
                    // loading is cleared only when success carries data or the error carries an
                    // exception.
                    when (result) {
                        is Result.Success -> {
                            if (result.data != null) {
                                loading.postValue(false)
                                leaveGroup.postValue(true)
                            }
                        }

                        is Result.Error -> {
                            if (result.exception != null) {
                                loading.postValue(false)
                            }
                        }

                        else -> {

                        }
                    }
                }
            }) {
                showError.postValue(it.localizedMessage)
                loading.postValue(false)
            }
    }

    /**
     * listParticipant holds the ids of the participants to promote.
     */
    fun addAdminGroup(peldavikRoomid: Long, listParticipant: List<Long>) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = doAddAdminGroup.invoke(
                peldavikRoomId = peldavikRoomid,
                listParticipant = listParticipant
            )
            when (result) {
                is Result.Success -> {
                    // Here loading is cleared before the null check on data. In the remove, add
                    // and remove-participant methods it is cleared inside the let.
                    loading.postValue(false)
                    result.data?.let {
                        adminAdded.postValue(it.data)
                    }
                }

                is Result.Error -> {
                    result.exception?.let {
                        loading.postValue(false)
                        showError.postValue(it.localizedMessage)
                    }
                }

                else -> {

                }
            }
        }

    }

    /**
     * Mirrors addAdminGroup, but posts the demoted participants to adminRemoved.
     */
    fun removeAdminGroup(peldavikRoomid: Long, listParticipant: List<Long>) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = doRemoveAdminGroup.invoke(
                peldavikRoomId = peldavikRoomid,
                listParticipant = listParticipant
            )
            when (result) {
                is Result.Success -> {
                    result.data?.let {
                        loading.postValue(false)
                        adminRemoved.postValue(it.data)
                    }
                }

                is Result.Error -> {
                    result.exception?.let {
                        loading.postValue(false)
                        showError.postValue(it.localizedMessage)
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * contactIds is passed through unchanged to the use case; the new membership is posted to
     * participantAdded.
     */
    fun addParticipantGroup(peldavikRoomId: Long, contactIds: List<Long>) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = doAddGroupParticipant.invoke(
                peldavikRoomId = peldavikRoomId,
                contactIds = contactIds
            )
            when (result) {
                is Result.Success -> {
                    result.data?.let {
                        loading.postValue(false)
                        participantAdded.postValue(it.data)
                    }
                }

                is Result.Error -> {
                    result.exception?.let {
                        loading.postValue(false)
                        showError.postValue(it.localizedMessage)
                    }
                }

                else -> {}
            }
        }

    }

    /**
     * The use case names its parameter listParticipant, so contactIds is passed under that name.
     */
    fun removeParticipantGroup(peldavikRoomid: Long, contactIds: List<Long>) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = doRemoveGroupParticipant.invoke(
                peldavikRoomId = peldavikRoomid,
                listParticipant = contactIds,
            )
            when (result) {
                is Result.Success -> {
                    result.data?.let {
                        loading.postValue(false)
                        participantRemoved.postValue(it.data)
                    }
                }

                is Result.Error -> {
                    result.exception?.let {
                        loading.postValue(false)
                        showError.postValue(it.localizedMessage)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Merges the stored mute_time and mute_type into the room's options, mutating the caller's
     * room object in place.
     */
    fun checkIfMuted(peldavikChatRoom: PeldavikChatRoom) {
        viewModelScope.launch(Dispatchers.IO) {
            mutedRoomDao.getRoom(peldavikChatRoom.id)?.let {
                // apply returns the same JSONObject it was called on, so this assignment keeps the
                // same options object after adding the two keys.
                peldavikChatRoom.options = peldavikChatRoom.options.apply {
                    put("mute_time", it.mute_time)
                    put("mute_type", it.mute_type)
                }
            }
            // Posted even when the table has no row. The room then carries whatever options it
            // already had.
            checkMutedRoom.postValue(peldavikChatRoom)
        }
    }

    /**
     * The data store update runs synchronously on the caller's thread, while the table insert runs
     * later on IO.
     */
    fun muteChatroom(peldavikChatRoom: PeldavikChatRoom, duration: Long, muteType: String) {
        peldavikChatRoom.apply {
            options = options.apply {
                put("mute_time", duration)
                put("mute_type", muteType)
            }
        }
        PeldavikCore.getDataStore().addOrUpdate(peldavikChatRoom)
        viewModelScope.launch(Dispatchers.IO) {
            mutedRoomDao.insertRoom(
                room = MutedRoomEntity(peldavikChatRoom.id, duration, muteType)
            )
        }
        // Posted without waiting for the insert. An observer may read the muted-room table before
        // the new row is written.
        mutedRoom.postValue(peldavikChatRoom)
    }

    /**
     * Resets only rooms that have a muted-room row. For example, a room stored with mute_time 3600
     * ends with mute_time 0 and mute_type "no", and its row is removed.
     */
    fun unMuteChatroom(peldavikChatRoom: PeldavikChatRoom) {
        viewModelScope.launch(Dispatchers.IO) {
            mutedRoomDao.getRoom(peldavikChatRoom.id)?.let {
                peldavikChatRoom.options = peldavikChatRoom.options.apply {
                    put("mute_time", 0L)
                    put("mute_type", "no")
                }
                PeldavikCore.getDataStore().addOrUpdate(peldavikChatRoom)
                // Launches a second IO coroutine for the delete, so mutedRoom below may be posted
                // before the row is gone.
                viewModelScope.launch(Dispatchers.IO) {
                    mutedRoomDao.unmute(peldavikChatRoom.id)
                }
            }
            // Posted whether or not a row was found. For an unmuted room the options stay
            // unchanged.
            mutedRoom.postValue(peldavikChatRoom)
        }
    }

    /**
     * A null filterBy is sent as an empty string. A null limit is passed through to the use case
     * as null.
     */
    fun getMedia(roomId: Long, page: Int, limit: Int?, filterBy: String?) {
        mediaLoading.postValue(true)
        // Runs on the main dispatcher and moves only the use case to IO. For that reason
        // mediaLoading can be cleared with value after the result returns.
        viewModelScope.launch {
            val result =  withContext(Dispatchers.IO) {
                getFileManager.invoke(roomId, page, limit, filterBy ?: "")
            }
            if (result is Result.Success) {
                result.data?.let {
                    // total_objects from the pagination metadata counts all matching files, while
                    // file_managers holds only the requested page.
                    mediaCount.postValue(it.meta.pagination.total_objects)
                    fileResponse.postValue(it.file_managers)
                    mediaLoading.value = false
                }
            } else if (result is Result.Error) {
                mediaLoading.postValue(false)
            }
        }
    }

    /**
     * Uses postValue for loading, so unlike the other actions it may be called from any thread.
     */
    fun changeGroupAvatar(roomId: Long, imageFile: File) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = updateAvatar.invoke(
                idRoom = roomId,
                avatarFile = imageFile,
            )
            if (result is Result.Success) {
                loading.postValue(false)
                result.data?.let {
                    groupData.postValue(it)
                }
            } else if (result is Result.Error) {
                loading.postValue(false)
            }
        }
    }

    /**
     * Asks the SDK for the room with this user, passing an empty JSON object as extras. A failure
     * only clears isLoading and posts no error message.
     */
    fun getOrCreateChatRoom(peldavikEmail: String) {
        isLoading.postValue(true)
        PeldavikApi.getInstance()
            .chatUser(peldavikEmail, JSONObject())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isLoading.postValue(false)
                openRoom.postValue(it)
            }) {
                isLoading.postValue(false)
            }
    }

    /**
     * Looks the room up in the local data store by email first. Only on a miss is the SDK asked,
     * and the returned room is then stored.
     */
    fun openProfileBot(email: String) {
        val chatRoom = PeldavikCore.getDataStore().getChatRoom(email)
        chatRoom?.let {
            openProfileBot(it, email)
        } ?: run {
            PeldavikApi.getInstance()
                .chatUser(email, JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ room ->
                    openProfileBot(room, email)
                    // Stored after the profile load has been started, so the next call for this
                    // email can skip the network call.
                    PeldavikCore.getDataStore().addOrUpdate(room)
                }) {
                    showError.postValue(it.localizedMessage)
                }
        }
    }

    // Shows the locally cached user first, then refreshes it from the contact search.
    private fun openProfileBot(chatRoom: PeldavikChatRoom, email: String) {
        // Runs on IO because both the DAO reads and the contact search block.
        viewModelScope.launch(Dispatchers.IO) {
            // Read once here and reused below, so it decides whether the search result gets
            // posted.
            val cachedUser = otherUserDao.getOtherUserByEmail(email)
            cachedUser?.let { user ->
                openBotProfile.postValue(
                    mapOf(
                        "room" to chatRoom,
                        "user" to OtherUserMapperLocal().transform(user)
                    )
                )
            }
            // The search runs even when a cached user was found, so the stored user is refreshed
            // on every open.
            val result = searchContact.invoke(email)
            if (result is Result.Success) {
                result.data?.let { otherUser ->
                    otherUserDao.saveOtherUser(
                        user = OtherUserMapperLocal().transform(otherUser)
                    )

                    // The fetched user is posted only when this call found no cached user.
                    // Otherwise the search only refreshes the stored user.
                    if (cachedUser == null) {
                        openBotProfile.postValue(
                            mapOf(
                                "room" to chatRoom,
                                "user" to otherUser,
                            )
                        )
                    }
                }

            }

        }
    }
}
