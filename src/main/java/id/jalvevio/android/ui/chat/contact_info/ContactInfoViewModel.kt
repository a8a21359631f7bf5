/*
 * Backs a contact-info screen for a one-to-one chat. It loads the other participant's profile and
 * room membership, the room's media count and its mute state, and offers block and open-chat
 * actions. Each method reports through the MutableLiveData fields below rather than returning a
 * value, with loading and mediaLoading set around the network work. Mute state is kept in two
 * places at once: the room's options JSON ("mute_time", "mute_type") and a MutedRoomDao row keyed
 * by room id, and reads copy the row back into options. Work runs either as viewModelScope
 * coroutines or as Rx subscriptions on io, observed on the main thread.
 */
package id.jalvevio.android.ui.chat.contact_info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi

import id.jalvevio.data.local.dao.MutedRoomDao
import id.jalvevio.data.local.dao.OtherUserDao
import id.jalvevio.data.local.entities.MutedRoomEntity
import id.jalvevio.data.mapper.OtherUserMapperLocal
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.models.media.FileManagerResponse
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.usecases.contact.SearchContactByEmailUseCase
import id.jalvevio.domain.usecases.filemanager.GetFileManagerUseCase
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Each public method starts its own request, so calling one twice runs two requests that post to
 * the same field, and observers end up with the last value posted.
 */
class ContactInfoViewModel(
    private val searchContact: SearchContactByEmailUseCase,
    private val prefs: AppPrefs,
    private val otherUserDao: OtherUserDao,
    private val mutedRoomDao: MutedRoomDao,
    private val getFileManager: GetFileManagerUseCase
) :
    ViewModel() {

    val otherUserMapperLocal = OtherUserMapperLocal()
    /**
     * Can be posted twice by getProfileByEmail(room): first from the local cache, then from the
     * contact search, but only when no profile is held yet.
     */
    val otherProfile = MutableLiveData<OtherUser>()
    val roomMember = MutableLiveData<PeldavikRoomMember>()
    /**
     * Starts at 0 so observers have a count before getMedia returns.
     */
    val mediaCount = MutableLiveData<Int>(0)
    val mutedDuration = MutableLiveData<Long>()
    val mutedState = MutableLiveData<Int>()

    val loading = MutableLiveData<Boolean>()
    val mediaLoading = MutableLiveData<Boolean>()
    val contactBlocked = MutableLiveData<Boolean>()
    /**
     * Posted by muteChatroom, unMuteChatroom and getMutedRoom, while checkMutedRoom is posted only
     * by checkIfMuted.
     */
    val mutedRoom = MutableLiveData<PeldavikChatRoom>()
    val showMutedDialog = MutableLiveData<PeldavikChatRoom>()
    val fileResponse = MutableLiveData<List<FileManagerResponse.FileManager>>()
    val checkMutedRoom = MutableLiveData<PeldavikChatRoom>()
    /**
     * chatRoom and openRoom are filled by the same chatUser call, so the screen can react
     * differently to each.
     */
    val chatRoom = MutableLiveData<PeldavikChatRoom>()
    val openRoom = MutableLiveData<PeldavikChatRoom>()

    fun muteChatroom(peldavikChatRoom: PeldavikChatRoom, duration: Long, muteType: String) {
        // The room's own options object is changed in place and saved to the Peldavik data store
        // before the local muted-room row is written; observers are notified only after that
        // insert.
        val options = peldavikChatRoom.options
        options.put("mute_time", duration)
        options.put("mute_type", muteType)
        peldavikChatRoom.options = options
        PeldavikCore.getDataStore().addOrUpdate(peldavikChatRoom)
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on IO, and mutedRoom is posted only after the row is written.
            mutedRoomDao.insertRoom(MutedRoomEntity(peldavikChatRoom.id, duration, muteType))
            mutedRoom.postValue(peldavikChatRoom)
        }
    }

    fun unMuteChatroom(peldavikChatRoom: PeldavikChatRoom) {
        viewModelScope.launch(Dispatchers.IO) {
            // Options and the row are changed only when a row exists, but the room is posted
            // either way so the screen refreshes.
            val mutedRoom = mutedRoomDao.getRoom(peldavikChatRoom.id)
            mutedRoom?.let {
                val options = peldavikChatRoom.options
                // A mute_time of 0 with mute_type "no" is the value written for "not muted".
                options.put("mute_time", 0L)
                options.put("mute_type", "no")
                peldavikChatRoom.options = options
                PeldavikCore.getDataStore().addOrUpdate(peldavikChatRoom)
                mutedRoomDao.unmute(peldavikChatRoom.id)
            }
            // The qualifier is needed because the local val mutedRoom shadows the field.
            this@ContactInfoViewModel.mutedRoom.postValue(peldavikChatRoom)
        }
    }

    fun getMutedRoom(peldavikChatRoom: PeldavikChatRoom) {
        viewModelScope.launch(Dispatchers.IO) {
            val mutedRoom = mutedRoomDao.getRoom(peldavikChatRoom.id)
            mutedRoom?.let {
                // Options are changed in memory only, not saved to the data store, and nothing is
                // posted when there is no row.
                peldavikChatRoom.options.put("mute_time", mutedRoom.mute_time)
                    .put("mute_type", mutedRoom.mute_type)
                this@ContactInfoViewModel.mutedRoom.postValue(peldavikChatRoom)
            }
        }
    }

    fun getProfileByEmail(peldavikEmail: String) {
        // setValue must run on the main thread, so this overload has to be called from there.
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            when (val result =
                searchContact(peldavikEmail)) {
                is Result.Success -> {
                    loading.postValue(false)
                    otherProfile.postValue(result.data!!)
                }
                is Result.Error -> {
                    loading.postValue(false)
                }
                else -> {}
            }
        }
    }

    fun getProfileByEmail(room: PeldavikChatRoom) {
        loading.value = true
        // Reads the signed-in user, stored as JSON under "user", to tell its email apart from the
        // other participant's.
        val user = Gson().fromJson(
            prefs.getStringValue("user", ""),
            CaUser::class.java
        )
        viewModelScope.launch(Dispatchers.IO) {
            // The distinct id holds the participants' emails separated by spaces; pick the one that isn't ours
            var emailUser = ""
            // For example, with distinctId "a@x b@y" and own email a@x, emailUser becomes b@y.
            // With more entries, the last one that doesn't match is kept.
            for (email in room.distinctId.split(" ")) {
                if (email != user.peldavik_email) {
                    emailUser = email
                }
            }
            // Shows a cached profile at once, before any network result arrives.
            val otherUserLocal = otherUserDao.getOtherUserByEmail(emailUser)
            otherUserLocal?.let {
                otherProfile.postValue(otherUserMapperLocal.transform(otherUserLocal))
            }
            PeldavikApi.getInstance()
                .getParticipants(room.uniqueId, 1, 2, "desc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { participants ->
                    var email = ""
                    // The last participant whose email differs from ours sets both the email to
                    // search and roomMember.
                    participants.forEach {
                        if (it.email != user.peldavik_email) {
                            email = it.email
                            roomMember.postValue(it)
                        }
                    }
                    // Launched on the main dispatcher, so the search is moved to IO and the
                    // LiveData reads below happen on main.
                    viewModelScope.launch {
                        when (val result =
                            withContext(Dispatchers.IO) { searchContact(email) }) {
                            is Result.Success -> {
                                loading.postValue(false)
                                result.data?.let {
                                    // Keeps a profile that was already posted, such as the cached
                                    // one, instead of replacing it.
                                    if (otherProfile.value == null)
                                        otherProfile.postValue(it)
                                    // Only regular users are cached locally, so official accounts,
                                    // bots, channels and public bots are never saved.
                                    if (!it.isOfficial && !it.isBot  && !it.isChannel && !it.isPublicBot) {
                                        otherUserDao.saveOtherUser(otherUserMapperLocal.transform(it))
                                    }
                                }
                            }
                            is Result.Error -> {
                                loading.postValue(false)
                            }
                            else -> {}
                        }
                    }
                }, Action1 {
                    // The error path only clears loading and leaves the profile and member
                    // untouched.
                    loading.postValue(false)
                })
        }
    }

    fun blockContact(userId: String) {
        // Uses postValue, so this can be called from any thread.
        loading.postValue(true)
        PeldavikApi.getInstance().blockUser(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1 {
                loading.postValue(false)
                // contactBlocked is only ever set true, and a failure leaves it unchanged.
                contactBlocked.postValue(true)
            }, Action1 {
                loading.postValue(false)
            })
    }

    fun getMedia(roomId: Long, page: Int, limit: Int?, filterBy: String?) {
        mediaLoading.postValue(true)
        viewModelScope.launch {
            when (val fileResult =
                withContext(Dispatchers.IO) {
                    // A null filter is sent as an empty string.
                    getFileManager(roomId, page, limit, filterBy ?: "")
                }
            ) {
                is Result.Success -> {
                    fileResult.data?.let {
                        // The total comes from pagination metadata, so it counts all files rather
                        // than just this page.
                        mediaCount.postValue(it.meta.pagination.total_objects)
                        fileResponse.postValue(it.file_managers)
                        // setValue works here because the coroutine runs on viewModelScope's main
                        // dispatcher.
                        mediaLoading.value = false
                    }
                }
                is Result.Error -> {
                    mediaLoading.postValue(false)
                }
                else -> {}
            }
        }
    }

    /**
     * Unlike getMutedRoom, this always posts, so observers hear back even when the room has no
     * mute row.
     */
    fun checkIfMuted(peldavikChatRoom: PeldavikChatRoom) {
        viewModelScope.launch(Dispatchers.IO) {
            val mutedRoom = mutedRoomDao.getRoom(peldavikChatRoom.id)
            mutedRoom?.let {
                val options = peldavikChatRoom.options
                options.put("mute_time", mutedRoom.mute_time)
                options.put("mute_type", mutedRoom.mute_type)
                peldavikChatRoom.options = options
            }
            checkMutedRoom.postValue(peldavikChatRoom)
        }
    }

    /**
     * Sends the same chatUser call as getOrCreateChatRoom and differs only in posting the room to
     * chatRoom.
     */
    fun getChatRoomByEmail(email: String) {
        loading.postValue(true)
        PeldavikApi.getInstance().chatUser(email, JSONObject())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1 {
                loading.postValue(false)
                chatRoom.postValue(it)
            }, Action1 {
                loading.postValue(false)
            })
    }

    /**
     * The same request as getChatRoomByEmail, but the room goes to openRoom.
     */
    fun getOrCreateChatRoom(email: String) {
        loading.postValue(true)
        PeldavikApi.getInstance().chatUser(email, JSONObject())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1 {
                loading.postValue(false)
                openRoom.postValue(it)
            }, Action1 {
                loading.postValue(false)
            })
    }
}
