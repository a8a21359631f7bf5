/*
 * Backs the main chat screen. It loads room lists, turns invitations and searches into rooms to
 * open, and clears, pins and unmutes rooms, posting the results to LiveData that the screen
 * observes. Work reaches the data layer in two ways: suspend use cases and DAOs run in
 * viewModelScope, while PeldavikApi calls are RxJava observables subscribed on the io scheduler
 * and observed on the main thread. Handled failures are posted as values such as invitationError,
 * throwableError, errorMessage or a false flag. Invitation and search flows meet at openRoom,
 * either directly or after a join or lookup step.
 */
package id.jalvevio.android.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.android.utils.asLiveData
import id.jalvevio.data.local.dao.MutedRoomDao
import id.jalvevio.data.local.dao.PinRoomDao
import id.jalvevio.data.local.dao.RoomDao
import id.jalvevio.domain.models.Channel
import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.models.GroupCodeToRoom
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.usecases.chat.GetChannelChatroomUseCase
import id.jalvevio.domain.usecases.chat.GetChatRoomsLocalUseCase
import id.jalvevio.domain.usecases.chat.GetChatRoomsUseCase
import id.jalvevio.domain.usecases.chat.GetRoomByGroupCodeUseCase
import id.jalvevio.domain.usecases.chat.JoinGroupByCodeUseCase
import id.jalvevio.domain.usecases.chat.PinChatRoomUseCase
import id.jalvevio.domain.usecases.contact.GetContactByPhoneUseCase
import id.jalvevio.domain.usecases.contact.SearchBotByUsernameUseCase
import id.jalvevio.domain.usecases.contact.SearchOAByUsernameUseCase
import id.jalvevio.domain.utils.Action
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.network.NoConnectivityException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONObject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Receives all use cases and DAOs through the constructor and holds no view reference, so the
 * screen reads state only from the exposed LiveData fields.
 */
class MainViewModel(
    private val chatRooms: GetChatRoomsUseCase,
    private val chatRoomsLocal: GetChatRoomsLocalUseCase,
    private val channelChatroom: GetChannelChatroomUseCase,
    private val roomByGroupCode: GetRoomByGroupCodeUseCase,
    private val joinGroupByCode: JoinGroupByCodeUseCase,
    private val searchBotByUsername: SearchBotByUsernameUseCase,
    private val searchOAByUsername: SearchOAByUsernameUseCase,
    private val getContactByPhone: GetContactByPhoneUseCase,
    private val roomDao: RoomDao,
    private val pinRoomDao: PinRoomDao,
    private val mutedRoomDao: MutedRoomDao,
    private val pinChatRoom: PinChatRoomUseCase
) : ViewModel() {

    /**
     * Reads the cached room list with no loading indicator, and posts to the same chatroom holder
     * that getChatRooms feeds.
     */
    fun getChatRoomsLocal() {
        viewModelScope.launch {
            getChatRoomsLocalCoroutine()
        }
    }

    /**
     * Turns the indicator on before the fetch starts, and getChatRoomsCoroutine turns it off.
     * postValue lets this run from any thread.
     */
    fun getChatRooms() {
        _loading.postValue(true)
        viewModelScope.launch {
            getChatRoomsCoroutine()
        }

    }

    /**
     * The private mutable holder is paired with a public read view, so posts to _loading happen
     * only inside this class.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading = _loading.asLiveData()

    private val _chatroom = MutableLiveData<JalveVioChatRoom?>()
    val chatroom = _chatroom.asLiveData()

    private val _pinnedRoom = MutableLiveData<List<Long?>>()
    val pinnedRoom = _pinnedRoom.asLiveData()

    private val _openRoom = MutableLiveData<PeldavikChatRoom>()
    val openRoom = _openRoom.asLiveData()

    /**
     * Carries a two-entry map whose "channel" key holds the Channel and whose "room" key holds its
     * PeldavikChatRoom, built by the private getChannelInvitation.
     */
    private val _channelInvite = MutableLiveData<Map<String, Any>>()
    val channelInvite = _channelInvite.asLiveData()

    private val _groupInvite = MutableLiveData<GroupCodeToRoom>()
    val groupInvite = _groupInvite.asLiveData()

    private val _botOrOaAccount = MutableLiveData<OtherUser>()
    val botOrOaAccount = _botOrOaAccount.asLiveData()

    /**
     * Holds a short label naming the flow that failed: "Group", "Channel" or "Akun".
     */
    private val _invitationError = MutableLiveData<String?>()
    val invitationError = _invitationError.asLiveData()

    /**
     * Receives the message of a NoConnectivityException and is kept apart from invitationError,
     * though some failures post to both.
     */
    private val _throwableError = MutableLiveData<String?>()
    val throwableError = _throwableError.asLiveData()

    private val _noNetwork = MutableLiveData<Boolean?>()
    val noNetwork = _noNetwork.asLiveData()

    /**
     * Receives each JsonArray that the pin use case emits after a successful pin.
     */
    private       val _pinnedRoomJson = MutableLiveData<JsonArray>()
    val  pinnedRoomJson = _pinnedRoomJson.asLiveData()


    /**
     * Checks the local data store first and calls the API only when the room is absent, and either
     * way the room goes to openRoom. Only a NoConnectivityException from the API is reported,
     * through throwableError.
     */
    fun openRoomByEmail(peldavikEmail: String) {
        val peldavikChatRoom = PeldavikCore.getDataStore().getChatRoom(peldavikEmail)
        if (peldavikChatRoom == null) {
            PeldavikApi.getInstance().chatUser(peldavikEmail, JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ chatRoom: PeldavikChatRoom ->
                    _openRoom.postValue(chatRoom)
                },  { throwable: Throwable ->
                    when (throwable) {
                        is NoConnectivityException -> _throwableError.postValue(throwable.message)
                    }
                })
        } else {
            _openRoom.postValue(peldavikChatRoom)
        }
    }

    /**
     * Runs on Dispatchers.IO, hence postValue. A success with null data posts nothing, and any
     * Result variant other than Success or Error is ignored.
     */
    fun getGroupInvitation(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = roomByGroupCode(code)) {
                is Result.Success -> {
                    result.data?.let {
                        _groupInvite.postValue(it)
                    }
                }
                is Result.Error -> {
                    _invitationError.postValue("Group")
                }
                else -> {}
            }
        }
    }

    /**
     * Fetches room info by id and posts it to openRoom. On any error it posts "Group" to
     * invitationError, and also the message to throwableError when there is no connectivity.
     */
    private fun openGroupByRoomId(roomId: Long) {
        PeldavikApi.getInstance().getChatRoomInfo(roomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ chatRoom: PeldavikChatRoom ->
                _openRoom.postValue(chatRoom)
            }, { throwable ->
                when (throwable) {
                    is NoConnectivityException -> _throwableError.postValue(throwable.message)
                }
                _invitationError.postValue("Group")
            })
    }

    /**
     * Takes the value delivered through groupInvite. A group already joined is opened directly;
     * otherwise the join must succeed with non-null data before the room is opened.
     */
    fun joinOrOpenGroupByCode(groupCodeToRoom: GroupCodeToRoom) {
        viewModelScope.launch(Dispatchers.IO) {
            if (groupCodeToRoom.hasJoined) {
                openGroupByRoomId(groupCodeToRoom.roomId)
            } else {
                when (val result = joinGroupByCode(groupCodeToRoom.groupCode)) {
                    is Result.Success -> {
                        result.data?.let {
                            // Mutates the caller's object, so a repeat call with the same instance
                            // skips the join and opens the room at once.
                            groupCodeToRoom.hasJoined = true

                            openGroupByRoomId(groupCodeToRoom.roomId)
                        }
                    }
                    is Result.Error -> {
                        _invitationError.postValue("Group")
                    }
                    else -> {}
                }
            }

        }
    }

    /**
     * Resolves the Channel by username through the use case, then hands it to the private overload
     * that fetches the matching room. The two overloads differ only by parameter type.
     */
    fun getChannelInvitation(username: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = channelChatroom(username)) {
                is Result.Success -> {
                    result.data?.let {
                        getChannelInvitation(it)
                    }
                }
                is Result.Error -> {
                    _invitationError.postValue("Channel")
                }
                else -> {}
            }
        }


    }

    /**
     * Requests rooms for the channel's single uniqueId and takes the first result as the channel's
     * room.
     */
    private fun getChannelInvitation(channel: Channel) {
        PeldavikApi.getInstance()
            .getChatRoomsWithUniqueIds(listOf(channel.uniqueId), false, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ chatRooms: List<PeldavikChatRoom> ->
                val chatRoom = chatRooms[0]
                _channelInvite.postValue(mapOf("channel" to channel, "room" to chatRoom))
            }, { throwable ->
                when (throwable) {
                    is NoConnectivityException -> _throwableError.postValue(throwable.message)
                }
                _invitationError.postValue("Channel")
            })
    }

    /**
     * Bot and OA searches share botOrOaAccount and the "Akun" error label. Unlike the group flow,
     * this one posts result.data without a null check.
     */
    fun searchBot(username: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = searchBotByUsername(username)) {
                is Result.Success -> {
                    _botOrOaAccount.postValue(result.data)
                }
                is Result.Error -> {
                    _invitationError.postValue("Akun")
                }
                else -> {}
            }

        }
    }

    fun searchOA(username: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = searchOAByUsername(username)) {
                is Result.Success -> {
                    _botOrOaAccount.postValue(result.data)
                }
                is Result.Error -> {
                    _invitationError.postValue("Akun")
                }
                else -> {}
            }
        }
    }

    /**
     * Normalizes the number, looks up the contact, and then opens a chat with the contact's email
     * through openRoomByEmail.
     */
    fun searchContact(phoneNumber: String) {
        var number = phoneNumber
        // A leading zero becomes the +62 prefix, so "0812345" turns into "+62812345". replaceFirst
        // hits the leading zero because startsWith guarantees it comes first.
        if(number.startsWith("0")) {
            val replacement = "+62"
            number = number.replaceFirst("0", replacement)
        }
        // Prepends a plus when none appears anywhere in the string: "62812345" becomes
        // "+62812345", and "+62812345" passes unchanged.
        if(!number.contains("+")) number = "+${number}"
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = getContactByPhone(number)) {
                is Result.Success -> {
                    result.data?.let {contact->
                        contact.peldavikEmail.takeIf { !it.isNullOrEmpty() }?.let {
                            openRoomByEmail(it)
                        } ?: _invitationError.postValue("Akun")
                    }
                }
                is Result.Error -> _invitationError.postValue("Akun")
                else -> {}
            }
        }
    }

    /**
     * Unlike the holders above, these are public MutableLiveData. They publish the clear, pin and
     * mute results.
     */
    val isLoading = MutableLiveData<Boolean>()
    val roomCleared = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val pinRoomSuccess = MutableLiveData<Boolean>()
    val mutedRoom = MutableLiveData<PeldavikChatRoom>()

    /**
     * Splits the selection into unique ids for clearing and ids of rooms marked pinned in their
     * options. Only when some rooms are pinned does it take the coroutine path that unpins them
     * first.
     */
    fun clearRoom(roomList: List<PeldavikChatRoom>) {
        isLoading.postValue(true)
        val roomUniqueIdList = arrayListOf<String>()
        val pinnedRoomIDList = arrayListOf<Long>()

        for (item in roomList) {
            roomUniqueIdList.add(item.uniqueId)
            // optBoolean returns false when the key is missing, so rooms without the option count
            // as unpinned.
            if (item.options.optBoolean("is_pinned", false)) {
                pinnedRoomIDList.add(item.id)
            }
        }

        if (pinnedRoomIDList.isNotEmpty()) {
            viewModelScope.launch {
                clearRoomPinnedCoroutine(pinnedRoomIDList, roomUniqueIdList)

            }
        } else {
            PeldavikApi.getInstance().clearMessagesByChatRoomUniqueIds(roomUniqueIdList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    clearRoomSuccessCallback(roomUniqueIdList)
                }, { throwable ->
                    isLoading.postValue(false)
                    // A failure stops the indicator and reports false. A null throwable message
                    // leaves errorMessage untouched.
                    roomCleared.postValue(false)
                    throwable.message?.let { errorMessage.postValue(it) }
                })
        }
    }

    /**
     * Results arrive in pinnedRoomJson and pinRoomSuccess.
     */
    fun pinRoom(peldavikIdList: List<Long>) {
        viewModelScope.launch {
            pinRoomCoroutine(peldavikIdList)
        }
    }

    /**
     * Removes the ids only from the local pin table.
     */
    fun deletePinRoom(peldavikIdList: List<Long>) {
        viewModelScope.launch {
            deletePinRoomCoroutine(peldavikIdList)
        }
    }

    /**
     * Resets the mute fields and saves the room to the data store only when the DAO holds a muted
     * row for it. mutedRoom is posted in both cases.
     */
    fun unMuteChatroom(peldavikChatRoom: PeldavikChatRoom) {
        viewModelScope.launch(Dispatchers.IO) {
            val mutedRow = mutedRoomDao.getRoom(peldavikChatRoom.id)
            if (mutedRow != null) {
                val options = peldavikChatRoom.options
                // Writes mute_time 0 together with mute_type "no" as the unmuted state. The data
                // store is updated before the DAO row is removed.
                options.put("mute_time", 0L)
                options.put("mute_type", "no")
                peldavikChatRoom.options = options
                PeldavikCore.getDataStore().addOrUpdate(peldavikChatRoom)
                mutedRoomDao.unmute(peldavikChatRoom.id)
            }
            mutedRoom.postValue(peldavikChatRoom)
        }
    }

    /**
     * Errors other than NoConnectivityException are dropped without any post.
     */
    private suspend fun getChatRoomsLocalCoroutine() {
        chatRoomsLocal(Action { _chatroom.postValue(it) }, Action { e ->
            if (e is NoConnectivityException) _throwableError.postValue(e.message)
        })
    }

    private suspend fun getChatRoomsCoroutine() {
        // Both callbacks clear the indicator, so it never stays on. Errors post no room list.
        chatRooms(Action {
            _chatroom.postValue(it)
            _loading.postValue(false)
        }, Action { e ->
            if (e is NoConnectivityException) _throwableError.postValue(e.message)
            _loading.postValue(false)
        })
    }

    // Unpins the pinned rooms first, then clears the messages of every selected room
    private suspend fun clearRoomPinnedCoroutine(pinnedRoomIds: List<Long>, roomUniqueIds: List<String>) {
        // Awaits the local unpinning before the API call, so the pin rows are gone before the
        // clear is requested.
        deletePinRoomCoroutine(pinnedRoomIds)
        PeldavikApi.getInstance().clearMessagesByChatRoomUniqueIds(roomUniqueIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                clearRoomSuccessCallback(roomUniqueIds)
            }, { throwable ->
                isLoading.postValue(false)
                roomCleared.postValue(false)
                throwable.message?.let { errorMessage.postValue(it) }
            })
    }

    /**
     * Ends the clear flow for both clearRoom paths by stopping the indicator and reporting true.
     */
    private fun clearRoomSuccessCallback(roomUniqueIds: List<String>) {
        isLoading.postValue(false)
        roomCleared.postValue(true)
    }

    private suspend fun pinRoomCoroutine(peldavikIdList: List<Long>) {
        // catch turns any error in the flow into pinRoomSuccess false. Each emitted array posts
        // the JSON first and then true.
        pinChatRoom.add(peldavikIdList).catch { pinRoomSuccess.postValue(false) }.collect {
            _pinnedRoomJson.postValue(it)
            pinRoomSuccess.postValue(true)
        }
    }

    private suspend fun deletePinRoomCoroutine(peldavikIdList: List<Long>) {
        // Deletes one id at a time. If one deletion throws, the rest are skipped and the exception
        // reaches the launching coroutine, which in clearRoomPinnedCoroutine also skips the clear.
        for (id in peldavikIdList) pinRoomDao.deleteRoom(id)
    }

}
