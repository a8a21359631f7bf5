/*
 * A view model for one chat screen that sends, resends, deletes, pins and downloads chat comments,
 * and reports every outcome through MutableLiveData fields the UI observes. Sends run as Rx
 * Observables from use cases or PeldavikApi. Each live subscription is kept in pendingTask under
 * its comment so cancelPendingComment can stop it, while commentSuccess and commentFail drop the
 * entry and write the comment's new state to the PeldavikCore data store. File uploads queued by
 * sendMultipleFile, downloads queued by saveFiles and comments queued by multipleDeleteChat are
 * each handled one head at a time, and each finished item starts the next. Coroutine work runs in
 * viewModelScope.
 */
package id.jalvevio.android.ui.main

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.selection.Selection
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikContact
import com.peldavik.sdk.chat.core.data.model.PeldavikLocation
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.data.remote.PeldavikResendCommentHelper
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil
import id.jalvevio.android.BaseViewModel
import id.jalvevio.android.utils.asLiveData
import id.jalvevio.android.utils.file.FileUtil
import id.jalvevio.data.local.dao.MutedRoomDao
import id.jalvevio.data.local.dao.PinRoomDao
import id.jalvevio.data.local.dao.RoomDao
import id.jalvevio.data.local.dao.WallpaperDao
import id.jalvevio.data.services.downloader.core.FileBox
import id.jalvevio.data.services.downloader.core.FileBoxRequest
import id.jalvevio.data.services.downloader.core.FileBoxResponse
import id.jalvevio.domain.models.ChatRoom
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.models.media.MediaBucketItem
import id.jalvevio.domain.usecases.ChatUseCase
import id.jalvevio.domain.usecases.chat.DeletePinChatRoomUseCase
import id.jalvevio.domain.usecases.chat.DeletePinChatUseCase
import id.jalvevio.domain.usecases.chat.GetOrCreateRoomUseCase
import id.jalvevio.domain.usecases.chat.GetPinChatListUseCase
import id.jalvevio.domain.usecases.chat.LoadCommentsBeforeUseCase
import id.jalvevio.domain.usecases.chat.LoadCommentsLocalUseCase
import id.jalvevio.domain.usecases.chat.LoadCommentsUseCase
import id.jalvevio.domain.usecases.chat.LoadOlderCommentUseCase
import id.jalvevio.domain.usecases.chat.PinChatRoomUseCase
import id.jalvevio.domain.usecases.chat.PinChatUseCase
import id.jalvevio.domain.usecases.chat.SendMessageUseCase
import id.jalvevio.domain.usecases.chat.TriggerAutoResponderUseCase
import id.jalvevio.domain.usecases.chat.UpdateCommentUseCase
import id.jalvevio.domain.usecases.filemanager.DeleteFileManagerUseCase
import id.jalvevio.domain.usecases.filemanager.SendFileMessageUseCase
import id.jalvevio.domain.usecases.filemanager.SendLinkMessageUseCase
import id.jalvevio.domain.utils.Result
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.schedulers.Schedulers
import java.io.File
import id.jalvevio.domain.utils.network.NoConnectivityException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

class ChatViewModel(
    private val filebox: FileBox,
    val pinChatRoom: PinChatRoomUseCase,
    private val deletePinChatRoom: DeletePinChatRoomUseCase,
    private val roomDao: RoomDao,
    val pinRoomDao: PinRoomDao,
    private val mutedRoomDao: MutedRoomDao,
    private val commentUpdate: UpdateCommentUseCase,
    val loadCommentsUseCase: LoadCommentsUseCase,
    val loadCommentsLocalUseCase: LoadCommentsLocalUseCase,
    val triggerAutoResponderUseCase: TriggerAutoResponderUseCase,
    private val wallpaperDao: WallpaperDao,
    private val sendFileMessageUseCase: SendFileMessageUseCase,
    private val loadOlderCommentUseCase: LoadOlderCommentUseCase,
    private val sendLinkMessageUseCase: SendLinkMessageUseCase,
    val pinChatUseCase: PinChatUseCase,
    val getPinChatUseCase: GetPinChatListUseCase,
    val deletePinChatUseCase: DeletePinChatUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    val deleteFileManager: DeleteFileManagerUseCase,
    val loadCommentsBefore: LoadCommentsBeforeUseCase,
    private val createRoomUseCase: GetOrCreateRoomUseCase,
    val chatUseCase: ChatUseCase
) : BaseViewModel() {

    /**
     * Upload queue for sendFileV2. Index 0 is the upload being sent or about to be sent. An entry
     * leaves the queue only when its upload succeeds or when cancelUpload removes it.
     */
    val pendingUploadComment = ArrayList<PeldavikComment>()
    /**
     * FIFO of comments to download. The head is the one saveFile is working on, and
     * nextPendingDownload removes it only after its delay.
     */
    private val pendingDownload = mutableListOf<PeldavikComment>()
    /**
     * Job of the delayed step started by nextPendingDownload. saveFiles checks isActive on it so
     * it does not start a second download while that step is waiting.
     */
    private var nextDownload: kotlinx.coroutines.Job? = null
    private val pendingUploadTask = hashMapOf<PeldavikComment, MediaBucketItem>()
    val isLoading = MutableLiveData<Boolean>()
    val pageLoading = MutableLiveData<Boolean>()
    val openRoom = MutableLiveData<PeldavikChatRoom>()
    val progress = MutableLiveData<Boolean>()
    val chatRoom = MutableLiveData<ChatRoom>()
    val roomCleared = MutableLiveData<Boolean>()
    val isRoomPinned = MutableLiveData<Boolean>()
    val deletePinRoomSuccess = MutableLiveData<Boolean>()
    val pinRoomSuccess = MutableLiveData<Boolean>()
    val pinChatSuccess = MutableLiveData<Boolean>()
    val pinnedChat = MutableLiveData<PeldavikComment>()
    val pinChatComment = MutableLiveData<PeldavikComment>()
    val errorMessage = MutableLiveData<String>()
    val forceLogout = MutableLiveData<Boolean>()
    val messageSent = MutableLiveData<PeldavikComment>()
    val messageReceived = MutableLiveData<PeldavikComment>()
    val previousMessages = MutableLiveData<PeldavikComment>()

    val peldavikChatroom = MutableLiveData<PeldavikChatRoom>()
    val peldavikComments = MutableLiveData<List<PeldavikComment>>()
    val roomMember = MutableLiveData<List<PeldavikRoomMember>>()
    val sendMessageFailed = MutableLiveData<Boolean>()
    val onLoadMore = MutableLiveData<List<PeldavikComment>>()
    val onGotoPinnedChat = MutableLiveData<List<PeldavikComment>>()
    val gotoPinnedChat = MutableLiveData<PeldavikComment>()
    val onSendingComment = MutableLiveData<PeldavikComment>()
    val onUpdateCommentProgress = MutableLiveData<PeldavikComment>()
    val onSuccessSendComment = MutableLiveData<PeldavikComment>()
    val onFailedSendComment = MutableLiveData<PeldavikComment>()
    val setChatRoom = MutableLiveData<PeldavikChatRoom>()
    val onCommentDeleted = MutableLiveData<List<PeldavikComment>>()
    /**
     * Maps each comment being sent to its Rx Subscription. The entry is added after subscribe
     * returns and removed by commentSuccess, commentFail or cancelPendingComment, so containsKey
     * tells whether that comment's send is still live.
     */
    private val pendingTask = hashMapOf<PeldavikComment, Subscription>()
    private val pendingFileUpload = hashMapOf<PeldavikComment, File>()

    val roomData = MutableLiveData<PeldavikChatRoom>()
    val commentList = MutableLiveData<List<PeldavikComment>>()
    val updateComment = MutableLiveData<PeldavikComment>()
    val notifyDataSetChanged = MutableLiveData<Boolean>()
    val notifyItemChanged = MutableLiveData<PeldavikComment>()

    val openBerkasFile = MutableLiveData<File>()
    val uploadCanceled = MutableLiveData<PeldavikComment>()
    val downloadCanceled = MutableLiveData<PeldavikComment>()
    val chatWallpaper = MutableLiveData<String>()

    //download file
    val downloadProgress = MutableLiveData<PeldavikComment>()
    val downloadSuccess = MutableLiveData<PeldavikComment>()
    val downloadFailed = MutableLiveData<PeldavikComment>()
    val mutedRoom = MutableLiveData<PeldavikChatRoom>()
    /**
     * Set to true when a flow fails with NoConnectivityException. Observers read it through
     * noNetwork, which wraps it with asLiveData.
     */
    val _noNetwork = MutableLiveData<Boolean>()
    val noNetwork = _noNetwork.asLiveData()

    /**
     * Queue filled by multipleDeleteChat. The head is the comment being deleted, and each finished
     * deletion removes it and calls deleteComment on the new head.
     */
    var pendingDelete = arrayListOf<PeldavikComment>()
    /**
     * Collects every comment the delete queue has handled, including ones whose server delete
     * returned an error. The whole list is posted to onCommentDeleted once pendingDelete is empty.
     */
    var deletedComment = arrayListOf<PeldavikComment>()

    /**
     * Runs on the IO dispatcher. The room's options are reset (mute_time 0, mute_type "no"),
     * stored and unmuted only when a muted-room row exists. mutedRoom is posted in both cases, so
     * the observer always gets an answer.
     */
    fun unMuteChatroom(peldavikChatRoom: PeldavikChatRoom) {
        viewModelScope.launch(Dispatchers.IO) {
            val mutedRoom = mutedRoomDao.getRoom(peldavikChatRoom.id)
            mutedRoom?.let {
                peldavikChatRoom.options.apply {
                    put("mute_time", 0L)
                    put("mute_type", "no")
                    peldavikChatRoom.options = this
                    PeldavikCore.getDataStore()
                        .addOrUpdate(peldavikChatRoom)
                }
                mutedRoomDao.unmute(peldavikChatRoom.id)
            }

            this@ChatViewModel.mutedRoom.postValue(peldavikChatRoom)
        }
    }

    fun getChatRoomJalveVio(userId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = createRoomUseCase(userId)) {
                is Result.Success -> { }
                is Result.Error -> { }
                else -> { }
            }
        }
    }

    /**
     * Builds a text comment from the other user's autoStarter and posts it to onSendingComment
     * before the request, so the UI can show it right away. Of the four lambdas, the first two
     * update the data store through commentSuccess and commentFail, and the last two only post to
     * the UI. The success lambda also starts the auto responder.
     */
    fun postAutoStarter(roomId: Long, otherUser: OtherUser) {
        val peldavikComment = PeldavikComment.generateMessage(roomId, otherUser.additionalInfos?.autoStarter)
        onSendingComment.postValue(peldavikComment)

        val commentSend = sendMessageUseCase.sendTextMessageUseCase(roomId, peldavikComment, {
            commentSuccess(it)
        }, {
            commentFail(it, peldavikComment)
        }, {
            onSuccessSendComment.postValue(it)
            // triggerAutoResponder repeats this same null check, so a user with no autoResponder
            // never starts one.
            if (otherUser.additionalInfos != null && otherUser.additionalInfos?.autoResponder != null) {
                triggerAutoResponder(peldavikComment.roomId, otherUser)
            }
        }, {
            onFailedSendComment.postValue(peldavikComment)
        })

        pendingTask[peldavikComment] = commentSend
    }

    /**
     * Launched in viewModelScope with no explicit dispatcher. Nothing is launched when the user
     * has no autoResponder.
     */
    private fun triggerAutoResponder(roomId: Long, otherUser: OtherUser) {
        if (otherUser.additionalInfos != null && otherUser.additionalInfos?.autoResponder != null) {
            viewModelScope.launch {
                TriggerAutoResponder(this@ChatViewModel, otherUser, roomId).trigger()
            }
        }
    }

    /**
     * isLoading is set to true here but is not cleared anywhere in this method.
     */
    fun getRoomWithComments(room: PeldavikChatRoom, count: Int, withRemote: Boolean) {
        isLoading.postValue(true)
        viewModelScope.launch {
            GetRoomWithCommentsTask(this@ChatViewModel, room, count, withRemote).run()
        }
    }

    /**
     * withRemote defaults to true, so callers that leave it out also ask for remote comments.
     */
    fun loadComments(room: PeldavikChatRoom, count: Int, withRemote: Boolean = true) {
        viewModelScope.launch {
            runLoadComments(withRemote, room, count)
        }
    }

    /**
     * With a pinned chat the clear goes through clearChatRoomCoroutine. Otherwise local comments are
     * deleted only after the server confirms the clear, so a failed request keeps them.
     */
    fun clearChatRoom(room: PeldavikChatRoom, pinnedChat: PeldavikComment?) {
        // In the pinned-chat branch, isLoading is not reset here.
        isLoading.postValue(true)
        if (pinnedChat != null) {
            viewModelScope.launch {
                clearChatRoomCoroutine(room)
            }
        } else {
            PeldavikApi.getInstance()
                .clearMessagesByChatRoomUniqueIds(listOf(room.uniqueId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    PeldavikCore.getDataStore().deleteCommentsByRoomId(room.id)
                    roomCleared.postValue(true)
                    isLoading.postValue(false)
                }, {
                    // A failed clear only hides the spinner; neither errorMessage nor roomCleared
                    // is posted.
                    isLoading.postValue(false)
                })
        }
    }

    /**
     * Uses pageLoading rather than isLoading, so the paging spinner is separate from the
     * full-screen one. On success the older page is posted to onLoadMore.
     */
    fun loadOlderCommentThan(room: PeldavikChatRoom, peldavikComment: PeldavikComment) {
        pageLoading.postValue(true)

        loadOlderCommentUseCase(room, peldavikComment, {
            onLoadMore.postValue(it)
            pageLoading.postValue(false)
        }, {
            pageLoading.postValue(false)
        })
    }

    /**
     * The postback comment is routed through sendComment like any other typed comment.
     */
    fun sendCommentPostBack(room: PeldavikChatRoom, postbackText: String, payload: String) {
        val comment = PeldavikComment.generatePostBackMessage(room.id, postbackText, payload)
        sendComment(room, comment)
    }

    /**
     * LINK comments go through sendLinkMessageUseCase. Every other type, including the sticker,
     * location and contact replies built below, goes through sendTextMessage.
     */
    fun sendComment(room: PeldavikChatRoom, peldavikComment: PeldavikComment) {
        if (peldavikComment.type == PeldavikComment.Type.LINK) {
            sendLinkMessage(room, peldavikComment)
        } else {
            sendTextMessage(room.getId(), peldavikComment)
        }
    }

    private fun sendTextMessage(roomId: Long, peldavikComment: PeldavikComment) {
        onSendingComment.postValue(peldavikComment)
        val commentSend = sendMessageUseCase.sendTextMessageUseCase(roomId, peldavikComment, {
            commentSuccess(it)
        }, {
            commentFail(it, peldavikComment)
        }, {
            onSuccessSendComment.postValue(it)
        }, {
            onFailedSendComment.postValue(peldavikComment)
        })

        pendingTask[peldavikComment] = commentSend
    }

    /**
     * doOnSubscribe marks the comment STATE_SENDING and stores it before the request. doOnNext and
     * doOnError sit upstream of observeOn, so the store is updated before results switch to the
     * main thread. The UI is told only when the comment belongs to the room passed in.
     */
    private fun sendLinkMessage(room: PeldavikChatRoom, peldavikComment: PeldavikComment) {
        onSendingComment.postValue(peldavikComment)
        val commentSend = sendLinkMessageUseCase.invoke(peldavikComment)
            .doOnSubscribe(sendLinkMessageSubscription(peldavikComment))
            .doOnNext { comment -> commentSuccess(comment) }
            .doOnError { throwable -> commentFail(throwable, peldavikComment) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { comment ->
                    if (comment != null && comment.roomId == room.getId()) {
                        onSuccessSendComment.postValue(comment)
                    }
                },
                { throwable ->
                    throwable.printStackTrace()
                    if (peldavikComment.roomId == room.getId()) {
                        onFailedSendComment.postValue(peldavikComment)
                    }
                })

        // The subscription is kept so deleteComment or cancelPendingComment can unsubscribe it
        // while the request is still running.
        pendingTask[peldavikComment] = commentSend
    }

    /**
     * Returned as the doOnSubscribe action, so the stored state becomes SENDING as soon as the
     * Observable is subscribed.
     */
    private fun sendLinkMessageSubscription(peldavikComment: PeldavikComment): Action0 {
        return Action0 {
            peldavikComment.state = PeldavikComment.STATE_SENDING
            PeldavikCore.getDataStore().addOrUpdate(peldavikComment)
        }
    }

    /**
     * Marks the comment STATE_ON_PELDAVIK, but keeps the stored copy's state if it is already
     * larger. A status update that reached the store first is therefore not lowered by a late send
     * acknowledgement.
     */
    fun commentSuccess(peldavikComment: PeldavikComment) {
        pendingTask.remove(peldavikComment)
        peldavikComment.state = PeldavikComment.STATE_ON_PELDAVIK
        PeldavikCore.getDataStore().getComment(peldavikComment.uniqueId)?.let {
            if (it.state > peldavikComment.state) {
                peldavikComment.state = it.state
            }
        }

        PeldavikCore.getDataStore().addOrUpdate(peldavikComment)
    }

    /**
     * The retryable state, PENDING, is the default. FAILED is used only when mustFailed says the
     * error is final.
     */
    private fun commentFail(throwable: Throwable?, peldavikComment: PeldavikComment) {
        pendingTask.remove(peldavikComment)
        // A comment that is no longer in the data store (for example, one deleted while it was
        // sending) is not written back.
        if (!PeldavikCore.getDataStore().isContains(peldavikComment)) return

        var state = PeldavikComment.STATE_PENDING
        if (mustFailed(throwable, peldavikComment)) {
            state = PeldavikComment.STATE_FAILED
            peldavikComment.isDownloading = false
        }
        PeldavikCore.getDataStore().getComment(peldavikComment.uniqueId)?.let {
            // If the stored copy has already moved past SENDING, the server has the comment, so
            // this failure leaves the stored state as it is.
            if (it.state > PeldavikComment.STATE_SENDING) return
        }

        peldavikComment.state = state
        PeldavikCore.getDataStore().addOrUpdate(peldavikComment)
    }

    /**
     * An HTTP status of 400 or more, a JSONException, or any attachment comment counts as final.
     * For example, a 503 on a text comment gives true, while an IOException such as a timeout on a
     * text comment gives false and the comment stays PENDING.
     */
    private fun mustFailed(throwable: Throwable?, peldavikComment: PeldavikComment): Boolean {
        return throwable is HttpException && throwable.code() >= 400
                || throwable is JSONException
                || peldavikComment.isAttachment
    }

    /**
     * The selection must not be empty, because the head is read by index. Any earlier queue is
     * replaced, not extended.
     */
    fun multipleDeleteChat(peldavikComment: Selection<PeldavikComment>, pinnedChat: PeldavikComment?) {
        pendingDelete.clear()
        pendingDelete.addAll(peldavikComment)
        deleteComment(pendingDelete[0], pinnedChat)
    }

    /**
     * Stops any send still running for this comment, both in pendingTask and in
     * PeldavikResendCommentHelper, and runs DeleteCommentRunnable off the main thread. Then the
     * comment is either handled locally or deleted on the server.
     */
    fun deleteComment(peldavikComment: PeldavikComment, pinnedChat: PeldavikComment?) {
        isLoading.postValue(false)
        cancelPendingComment(peldavikComment)
        PeldavikResendCommentHelper.cancelPendingComment(peldavikComment)
        PeldavikAndroidUtil.runOnBackgroundThread(DeleteCommentRunnable(peldavikComment))

        // Below STATE_ON_PELDAVIK the comment never reached the server, so only local handling
        // follows. Otherwise the server is asked to delete it.
        if (peldavikComment.state < PeldavikComment.STATE_ON_PELDAVIK) {
            // The comment that is currently pinned takes its own path through
            // deleteCommentCoroutine.
            if (pinnedChat != null && pinnedChat.id == peldavikComment.id) {
                viewModelScope.launch {
                    deleteCommentCoroutine(peldavikComment, pinnedChat)
                }
            } else {
                // An unsent attachment goes to deleteFileManager, which advances the queue itself.
                if (peldavikComment.isAttachment) {
                    deleteFileManager(peldavikComment)
                } else {
                    isLoading.postValue(false)
                    // Queue step: drop the head, record it, then recurse on the new head. For a
                    // selection A, B, C, onCommentDeleted is posted once with [A, B, C] after C is
                    // handled.
                    pendingDelete.remove(peldavikComment)
                    deletedComment.add(peldavikComment)
                    if (pendingDelete.isNotEmpty()) {
                        deleteComment(pendingDelete[0], pinnedChat)
                    } else {
                        onCommentDeleted.postValue(deletedComment)
                    }
                }
            }
        } else {
            // Maps the comment to its unique id, collects the ids into a list and passes that list
            // to DeleteCommentMessagesFunc. Success is handled by DeleteCommentAction with the
            // same pinnedChat.
            Observable.from(arrayOf(peldavikComment))
                .map(DeleteCommentUniqueIdFunc)
                .toList()
                .flatMap(DeleteCommentMessagesFunc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    DeleteCommentAction(this, peldavikComment, pinnedChat)
                ) { throwable ->
                    isLoading.postValue(false)
                    // The error is shown, but the comment is still counted as deleted and the
                    // queue moves on, so one failed request does not stop the rest of the
                    // selection.
                    errorMessage.postValue(throwable.message)
                    pendingDelete.remove(peldavikComment)
                    deletedComment.add(peldavikComment)
                    if (pendingDelete.isNotEmpty()) {
                        deleteComment(pendingDelete[0], pinnedChat)
                    } else {
                        onCommentDeleted.postValue(deletedComment)
                    }
                }
        }
    }

    /**
     * Uses the file_id stored in the comment's extras. When it is absent or empty, no file
     * deletion is requested and the queue simply moves on.
     */
    fun deleteFileManager(peldavikComment: PeldavikComment) {
        val fileId = peldavikComment.extras?.optString("file_id")
        if (!fileId.isNullOrEmpty()) {
            viewModelScope.launch {
                deleteFileManagerBody(this@ChatViewModel, fileId, peldavikComment)
            }
        } else {
            isLoading.postValue(false)
            pendingDelete.remove(peldavikComment)
            deletedComment.add(peldavikComment)
            if (pendingDelete.isNotEmpty()) {
                // Later comments in the queue are deleted with no pinned comment passed.
                deleteComment(pendingDelete[0], null)
            } else {
                onCommentDeleted.postValue(deletedComment)
            }
        }
    }

    /**
     * fileId.toLong() runs before the flow is built, so file_id must be numeric. The file is
     * deleted in "soft" mode. If the flow fails, the queue stops here: the remaining comments stay
     * in pendingDelete and onCommentDeleted is not posted.
     */
    private suspend fun deleteFileManagerBody(vm: ChatViewModel, fileId: String, peldavikComment: PeldavikComment) {
        deleteFileManager.invoke(fileId.toLong(), "soft").onStart {
        }.catch {
            if (it is NoConnectivityException){

                _noNetwork.postValue(true)
            }else{
                errorMessage.postValue(it.message.toString())
            }
            // Setting value directly needs the main thread. viewModelScope launches on the main
            // dispatcher, and catch runs in the collector's context.
            isLoading.value = false
        }.collect {

            isLoading.postValue(false)
            pendingDelete.remove(peldavikComment)
            deletedComment.add(peldavikComment)
            // Keep deleting queued comments one at a time; report once the queue is empty
            if (pendingDelete.isNotEmpty()) {
                val toRemove = pendingDelete[0]
                deleteComment(toRemove, null)
            } else {
                onCommentDeleted.postValue(deletedComment)
            }


        }
    }

    /**
     * Does nothing for a comment with no entry. A subscription that is already unsubscribed is
     * only removed from the map.
     */
    fun cancelPendingComment(peldavikComment: PeldavikComment) {
        if (pendingTask.containsKey(peldavikComment)) {
            val pending = pendingTask[peldavikComment]
            if (!pending!!.isUnsubscribed) {
                pending.unsubscribe()
            }

            pendingTask.remove(peldavikComment)
        }
    }

    fun sendMultipleFile(commentList: List<PeldavikComment>, roomId: Long, context: Context){
        // Checked before the new items are added, so a new batch does not start a second upload
        // while the current head is still being sent.
        val headInFlight = pendingUploadComment.isNotEmpty() && pendingTask.containsKey(pendingUploadComment[0])
        pendingUploadComment.addAll(commentList)
        if (!headInFlight) {
            // commentList must not be empty. When nothing is being sent, the first comment of this
            // batch is started, even if older entries remain at the queue head.
            sendFileV2(commentList[0], context, roomId)
        }
    }

    /**
     * Uploads one queued comment, reading the file from the comment's attachmentUri string. Only a
     * successful upload for the same room removes the comment from pendingUploadComment and starts
     * the next head. A failure posts onFailedSendComment and leaves the comment at the head until
     * cancelUpload removes it.
     */
    fun sendFileV2(peldavikComment: PeldavikComment, context: Context, roomId: Long) {
        Log.e("Uploading Comment", peldavikComment.toString())
        val file = File(peldavikComment.attachmentUri.toString())

        val commentSend = sendFileMessageUseCase.invoke(
            peldavikComment,
            PeldavikApi.ProgressListener { percentage ->
                peldavikComment.progress = percentage.toInt()
                // Progress is posted on every callback; the float percentage is truncated, so 42.9
                // shows as 42.
                onUpdateCommentProgress.postValue(peldavikComment)
            })
            .doOnSubscribe(SendFileV2SubscriptionAction(peldavikComment))
            .doOnNext { comment -> commentSuccess(comment) }
            .doOnError { throwable -> commentFail(throwable, peldavikComment) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { comment ->
                    if (comment != null && comment.roomId == roomId) {
                        comment.isDownloading = false
                        onSuccessSendComment.postValue(comment)

                        // Records the local file path so downloadFile opens it instead of
                        // downloading it again.
                        PeldavikCore.getDataStore()
                            .addOrUpdateLocalPath(comment.roomId, comment.id, file.absolutePath)
                        Log.e("Sukses Upload Comment", peldavikComment.toString())
                        Log.e("Remove Pending Comment", peldavikComment.toString())
                        pendingUploadComment.remove(peldavikComment)
                        if (pendingUploadComment.isNotEmpty()){
                            sendFileV2(pendingUploadComment[0], context, roomId)
                        }
                    }
                },
                { throwable ->
                    throwable.printStackTrace()
                    if (peldavikComment.roomId == roomId){
                        onFailedSendComment.postValue(peldavikComment)
                    }
                })

        pendingTask[peldavikComment] = commentSend
    }

    /**
     * PeldavikFileUtil.saveFile runs before the existence check. If the file still does not exist,
     * the method returns without posting anything. The upload is not added to
     * pendingUploadComment.
     */
    fun sendFile(room: PeldavikChatRoom, file: File, caption: String?) {
        PeldavikFileUtil.saveFile(file)

        if (!file.exists()) return

        val peldavikComment = PeldavikComment.generateFileAttachmentMessage(room.getId(), file.path, caption, file.name)
        peldavikComment.setDownloading(true)
        // Adds the file size in bytes, cast to Int, to the existing extraPayload JSON.
        peldavikComment.setExtraPayload(
            JSONObject(peldavikComment.extraPayload)
                .put("size", file.length().toInt())
                .toString())

        onSendingComment.postValue(peldavikComment)

        val commentSend = sendFileMessageUseCase.invoke(peldavikComment,
            PeldavikApi.ProgressListener { percentage ->
            peldavikComment.progress = percentage.toInt()
            onUpdateCommentProgress.postValue(peldavikComment)
        })
            .doOnSubscribe(SendFileSubscriptionAction(peldavikComment))
            .doOnNext { comment -> commentSuccess(comment) }
            .doOnError { throwable -> commentFail(throwable, peldavikComment) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ comment ->
                if (comment != null && comment.roomId == room.getId()) {
                    comment.isDownloading = false
                    onSuccessSendComment.postValue(comment)

                    PeldavikCore.getDataStore()
                        .addOrUpdateLocalPath(comment.roomId, comment.id, file.absolutePath)
                }
        }, { throwable ->
            throwable.printStackTrace()
            if (peldavikComment.roomId == room.getId()) {
                onFailedSendComment.postValue(peldavikComment)
            }
        })

        pendingTask[peldavikComment] = commentSend
    }

    /**
     * If the local file is gone, the comment is marked FAILED and stored at once, with no request.
     * Otherwise progress is reset to 0 and the file is sent again through
     * PeldavikApi.sendFileMessage.
     */
    fun resendFile(room: PeldavikChatRoom, peldavikComment: PeldavikComment) {
        val file = File(peldavikComment.attachmentUri.toString())

        if (!file.exists()) {
            peldavikComment.isDownloading = false
            peldavikComment.state = PeldavikComment.STATE_FAILED
            PeldavikCore.getDataStore().addOrUpdate(peldavikComment)

            onFailedSendComment.postValue(peldavikComment)
            return
        }

        peldavikComment.isDownloading = true
        peldavikComment.progress = 0

        val commentSend = PeldavikApi.getInstance()
            .sendFileMessage(peldavikComment, file,
                PeldavikApi.ProgressListener { percentage ->
                    peldavikComment.progress = percentage.toInt()
                    onUpdateCommentProgress.postValue(peldavikComment)
                })
            .doOnSubscribe(ResendFileSubscriptionAction(peldavikComment))
            .doOnNext { comment ->
            peldavikComment.isDownloading = false
            commentSuccess(comment)
        }
            .doOnError { throwable -> commentFail(throwable, peldavikComment) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ comment ->
            if (comment.roomId == room.getId()) {
                onSuccessSendComment.postValue(comment)
                PeldavikCore.getDataStore()
                    .addOrUpdateLocalPath(comment.roomId, comment.id, file.absolutePath)
            }

            }, { throwable ->
            throwable.printStackTrace()
            if (peldavikComment.roomId == room.getId()) {
                onFailedSendComment.postValue(peldavikComment)
            }
        })

        pendingTask[peldavikComment] = commentSend
    }

    /**
     * Stops the upload, runs CancelUploadRunnable off the main thread and removes the comment from
     * the queue. If the new head has no live subscription it is started, so cancelling the head
     * moves to the next comment, while cancelling a waiting comment leaves the running upload
     * alone.
     */
    fun cancelUpload(context: Context, roomId: Long, comment: PeldavikComment) {
        cancelPendingComment(comment)
        PeldavikResendCommentHelper.cancelPendingComment(comment)
        PeldavikAndroidUtil.runOnBackgroundThread(CancelUploadRunnable(comment))
        pendingUploadComment.remove(comment)
        uploadCanceled.postValue(comment)
        if (pendingUploadComment.isNotEmpty() && !pendingTask.containsKey(pendingUploadComment[0])){
            sendFileV2(pendingUploadComment[0], context, roomId)
        }
    }

    /**
     * Only a subscription held in pendingTask is unsubscribed. The FileBox stream started by
     * saveFile is registered through addToDisposable instead.
     */
    fun cancelDownload(comment: PeldavikComment) {
        cancelPendingComment(comment)
        PeldavikResendCommentHelper.cancelPendingComment(comment)

        downloadCanceled.postValue(comment)
    }

    /**
     * Ignored while the comment is marked as downloading. With no local path the file is
     * downloaded. Otherwise it is opened by type: audio plays, FILE posts openBerkasFile, IMAGE
     * does nothing, and REPLY picks audio or file by isAudio.
     */
    fun downloadFile(peldavikComment: PeldavikComment) {
        if (peldavikComment.isDownloading) return

        val localPath = PeldavikCore.getDataStore().getLocalPath(peldavikComment.id)
        if (localPath == null) {
            saveFile(peldavikComment)
        } else {
            peldavikComment.isAudio()
            when (peldavikComment.type) {
                PeldavikComment.Type.AUDIO -> {
                    peldavikComment.playAudio()
                }
                PeldavikComment.Type.FILE -> {
                    openBerkasFile.postValue(localPath)
                }
                PeldavikComment.Type.IMAGE -> {

                }
                PeldavikComment.Type.REPLY -> {
                    if (peldavikComment.isAudio) {
                        peldavikComment.playAudio()
                    } else {
                        openBerkasFile.postValue(localPath)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Duplicates are skipped by contains, so queueing the same comment twice downloads it once.
     */
    fun saveFiles(listComment: List<PeldavikComment>) {
        listComment.forEach {
            if (!pendingDownload.contains(it))
                pendingDownload.add(it)
        }
        // While nextPendingDownload waits, it drops the finished head and starts the next itself.
        if (pendingDownload.isNotEmpty() && nextDownload?.isActive != true) {
            saveFile(pendingDownload[0])
        }
    }

    /**
     * Waits delay ms without blocking the calling thread, then drops the finished head and starts
     * the next one. The delay is 1000 after a completed or failed download and 100 when a comment
     * had nothing to fetch.
     */
    private fun nextPendingDownload(delay: Long = 1000) {
        nextDownload = viewModelScope.launch {
            kotlinx.coroutines.delay(delay)
            // Drops the finished head first, so the next saveFile call acts on the following
            // comment.
            if (pendingDownload.isNotEmpty()) pendingDownload.removeAt(0)
            if (pendingDownload.isNotEmpty()) saveFile(pendingDownload[0])
        }
    }

    /**
     * Picks what to download. An attachment with no local path and an http URI uses its own URI
     * and name. A REPLY with a non-empty extras url and no local path uses extras url and
     * file_name. The REPLY check runs second, so it wins when both apply. If no URL or no name is
     * found, the queue advances after 100 ms.
     */
    private fun saveFile(peldavikComment: PeldavikComment) {
        var attachmentUri = ""
        var attachmentName = ""

        if (peldavikComment.isAttachment) {
            if (PeldavikCore.getDataStore().getLocalPath(peldavikComment.id) == null) {
                if (peldavikComment.attachmentUri.toString().contains("http")) {
                    attachmentUri = peldavikComment.attachmentUri.toString()
                    attachmentName = peldavikComment.attachmentName
                }
            }
        }
        if (peldavikComment.type == PeldavikComment.Type.REPLY) {
            if (peldavikComment.extras?.optString("url").isNullOrEmpty().not()) {
                if (PeldavikCore.getDataStore().getLocalPath(peldavikComment.id) == null) {
                    attachmentUri = peldavikComment.extras.optString("url")
                    attachmentName = peldavikComment.extras.optString("file_name")
                }
            }
        }

        if (attachmentUri.isNotEmpty() && attachmentName.isNotEmpty()) {
            peldavikComment.isDownloading = true
            peldavikComment.progress = 0

            downloadProgress.postValue(peldavikComment)

            val stream = filebox.get(FileBoxRequest(attachmentUri))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        is FileBoxResponse.Complete -> {
                            // The downloaded record's readable path and attachmentName are passed
                            // to FileUtil.saveFile. The returned file's absolute path is stored as
                            // the comment's local path.
                            val file = FileUtil.saveFile(File(it.record.getReadableFilePath().toString()), attachmentName)
                            filebox.destroy()

                            PeldavikFileUtil.notifySystem(file)
                            peldavikComment.isDownloading = false
                            peldavikComment.progress = 100
                            PeldavikCore.getDataStore()
                                .addOrUpdateLocalPath(peldavikComment.roomId, peldavikComment.id,
                                    file.absolutePath)
                            downloadProgress.postValue(peldavikComment)
                            Log.e("DownloadFile", "Success downloaded $attachmentName")
                            nextPendingDownload()
                        }
                        is FileBoxResponse.Downloading -> {
                            // it.progress is scaled by 100, and only multiples of 10 that differ
                            // from the last posted value are posted. For example, 0.37 gives 37
                            // and is skipped, while 0.40 gives 40 and is posted once.
                            val progress = (it.progress * 100).toInt()
                            if (progress % 10 == 0 && downloadProgress.value?.progress != progress) {
                                peldavikComment.progress = progress
                                downloadProgress.postValue(peldavikComment)
                            }
                        }
                        is FileBoxResponse.Error -> {
                            peldavikComment.isDownloading = false
                            downloadFailed.postValue(peldavikComment)
                            Log.e("DownloadFile", "err: ${it.throwable.localizedMessage}")
                            nextPendingDownload()
                        }
                        else -> {
                            // Any other response type also advances the queue, so the queue does
                            // not stop on it.
                            nextPendingDownload()
                        }
                    }
                }

            // The FileBox stream is tracked through addToDisposable, not through pendingTask.
            addToDisposable(stream)
        } else {
            // save next file
            nextPendingDownload(100)
        }
    }

    /**
     * Uploads the file first, then passes the upload result to ReplyFileAttachmentUrlFunc with
     * this comment. AddReplyCommentToStoreAction runs on subscribe, and the outcome flows through
     * commentSuccess or commentFail and the UI LiveData, as for other sends.
     */
    fun generateReplyWithFileAttachmentMessage(peldavikComment: PeldavikComment) {
        val file = File(peldavikComment.attachmentUri.toString())
        onSendingComment.postValue(peldavikComment)

        val commentSend = PeldavikApi.getInstance()
            .upload(file, PeldavikApi.ProgressListener { percentage ->
                peldavikComment.progress = percentage.toInt()
                onUpdateCommentProgress.postValue(peldavikComment)
            })
            .flatMap(ReplyFileAttachmentUrlFunc(peldavikComment))
            .doOnSubscribe(AddReplyCommentToStoreAction(peldavikComment))
            .doOnNext { comment -> commentSuccess(comment) }
            .doOnError { throwable -> commentFail(throwable, peldavikComment) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ comment ->
                if (comment.roomId == peldavikComment.roomId) {
                    comment.isDownloading = false
                    onSuccessSendComment.postValue(comment)
                    PeldavikCore.getDataStore()
                        .addOrUpdateLocalPath(comment.roomId, comment.id, file.absolutePath)
                }
            }, { throwable ->
                throwable.printStackTrace()
                if (peldavikComment.roomId == peldavikComment.roomId) {
                    onFailedSendComment.postValue(peldavikComment)
                }
            })

        pendingTask[peldavikComment] = commentSend
    }

    /**
     * Builds {"images": {"w300": {url}, "w408": {url}, "w618": {}}, "sticker_id": id} and sends it
     * as a reply whose extras type is "sticker" and whose text is "Sticker".
     */
    @Throws(JSONException::class)
    fun replyWithSticker(room: PeldavikChatRoom, sticker: Sticker, repliedComment: PeldavikComment) {

        val jsonW300 = JSONObject()
        jsonW300.put("url", sticker.images.w300.url)
        val jsonW408 = JSONObject()
        jsonW408.put("url", sticker.images.w408.url)
        val jsonW618 = JSONObject()

        val jsonImg = JSONObject()
        jsonImg.put("w300", jsonW300)
        jsonImg.put("w408", jsonW408)
        jsonImg.put("w618", jsonW618)

        val jsonRes = JSONObject()
        jsonRes.put("images", jsonImg)
        jsonRes.put("sticker_id", sticker.id)
        val comment = generateReplyWithStickerComment(room.getId(), "Sticker", "sticker", jsonRes, repliedComment)
        sendComment(room, comment)
    }

    /**
     * Turns a plain text comment into a reply. extras holds type and content, and extraPayload
     * holds the text plus replied_comment_* fields copied from the replied comment. A
     * JSONException is only printed, so whatever keys were set before it are still attached. The
     * location and contact builders below use the same payload layout.
     */
    private fun generateReplyWithStickerComment(roomId: Long, text: String, type: String, content: JSONObject, repliedComment: PeldavikComment): PeldavikComment {
        val peldavikComment = PeldavikComment.generateMessage(roomId, text)
        peldavikComment.rawType = "reply"
        peldavikComment.setReplyTo(repliedComment)

        var extras = JSONObject()
        var payload = JSONObject()
        try {
            extras.put("type", type)
                    .put("content", content)
            payload.put("text", peldavikComment.message)
                    .put("replied_comment_id", repliedComment.id)
                    .put("replied_comment_message", repliedComment.message)
                    .put("replied_comment_sender_username", repliedComment.sender)
                    .put("replied_comment_sender_email", repliedComment.senderEmail)
                    .put("replied_comment_type", repliedComment.rawType)
                    .put("replied_comment_payload", repliedComment.extraPayload)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        peldavikComment.extras = extras
        peldavikComment.extraPayload = payload.toString()
        return peldavikComment
    }

    fun replyWithLocation(room: PeldavikChatRoom, peldavikLoccation: PeldavikLocation, repliedComment: PeldavikComment) {
        val comment = generateReplyWithLocationComment(room.getId(), peldavikLoccation, repliedComment)
        sendComment(room, comment)
    }

    private fun generateReplyWithLocationComment(roomId: Long, peldavikLoccation: PeldavikLocation, repliedComment: PeldavikComment): PeldavikComment {
        // The visible text is "name - address", a newline, then the map URL. The coordinates go
        // only into extras.
        val peldavikComment = PeldavikComment.generateMessage(roomId, peldavikLoccation.name + " - " + peldavikLoccation.address + "\n" + peldavikLoccation.mapUrl)
        peldavikComment.rawType = "reply"
        peldavikComment.setReplyTo(repliedComment)
        peldavikComment.setLocation(peldavikLoccation)

        var extras = JSONObject()
        var payload = JSONObject()
        try {
            extras.put("name", peldavikLoccation.name)
                    .put("address", peldavikLoccation.address)
                    .put("latitude", peldavikLoccation.latitude)
                    .put("longitude", peldavikLoccation.longitude)
                    .put("map_url", peldavikLoccation.mapUrl)
            payload.put("text", peldavikComment.message)
                    .put("replied_comment_id", repliedComment.id)
                    .put("replied_comment_message", repliedComment.message)
                    .put("replied_comment_sender_username", repliedComment.sender)
                    .put("replied_comment_sender_email", repliedComment.senderEmail)
                    .put("replied_comment_type", repliedComment.rawType)
                    .put("replied_comment_payload", repliedComment.extraPayload)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        peldavikComment.extras = extras
        peldavikComment.extraPayload = payload.toString()
        return peldavikComment
    }

    fun replyWithContact(room: PeldavikChatRoom, contact: PeldavikContact, repliedComment: PeldavikComment) {
        val comment = generateReplyWithContactComment(room.getId(), contact, repliedComment)
        sendComment(room, comment)
    }

    private fun generateReplyWithContactComment(roomId: Long, contact: PeldavikContact, repliedComment: PeldavikComment): PeldavikComment {
        // The visible text is the contact name, a newline, then its value.
        val peldavikComment = PeldavikComment.generateMessage(roomId, contact.name + "\n" + contact.value)
        peldavikComment.rawType = "reply"
        peldavikComment.setReplyTo(repliedComment)
        peldavikComment.setContact(contact)

        var extras = JSONObject()
        var payload = JSONObject()
        try {
            extras.put("name", contact.name)
                    .put("value", contact.value)
            payload.put("text", peldavikComment.message)
                    .put("replied_comment_id", repliedComment.id)
                    .put("replied_comment_message", repliedComment.message)
                    .put("replied_comment_sender_username", repliedComment.sender)
                    .put("replied_comment_sender_email", repliedComment.senderEmail)
                    .put("replied_comment_type", repliedComment.rawType)
                    .put("replied_comment_payload", repliedComment.extraPayload)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        peldavikComment.extras = extras
        peldavikComment.extraPayload = payload.toString()
        return peldavikComment
    }

    /**
     * getString throws JSONException on the calling thread if url or file_name is missing from
     * extraPayload. Progress goes to downloadProgress, and DownloadedBerkasPathAction runs in
     * doOnNext before results switch to the main thread. This subscription is not stored anywhere.
     */
    fun downloadBerkas(peldavikComment: PeldavikComment) {
        val payload = JSONObject(peldavikComment.extraPayload)
        val url = payload.getString("url")
        val fileName = payload.getString("file_name")

        PeldavikApi.getInstance()
            .downloadFile(url, fileName,
                PeldavikApi.ProgressListener { percentage ->
                    peldavikComment.progress = percentage.toInt()
                    downloadProgress.postValue(peldavikComment)
                })
            .doOnNext(DownloadedBerkasPathAction(peldavikComment))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                downloadSuccess.postValue(peldavikComment)
            }, DownloadBerkasErrorAction)
    }

    /**
     * Opens or creates a room for the given email with an empty options object. Success posts the
     * room to openRoom; a failure only hides the spinner.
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
            }, {
                isLoading.postValue(false)
            })
    }

    fun getPinChat(roomId: Long) {
        isLoading.postValue(true)
        viewModelScope.launch {
            GetPinChatTask(this@ChatViewModel, roomId).run()
        }
    }

    fun pinChat(peldavikComment: PeldavikComment) {
        viewModelScope.launch {
            runPinChat(peldavikComment)
        }
    }

    fun deletePinChat(roomId: Long) {
        isLoading.postValue(true)
        viewModelScope.launch {
            deletePinChatBody(this@ChatViewModel, roomId)
        }
    }

    /**
     * The use case runs on Dispatchers.IO, and execution then returns to the main dispatcher, so
     * isLoading.value can be set directly. Success posts false to pinChatSuccess. Result types
     * other than Success and ErrorData leave isLoading true.
     */
    private suspend fun deletePinChatBody(vm: ChatViewModel, roomId : Long){
        val adminDataResponse = withContext(Dispatchers.IO) {
            deletePinChatUseCase.invoke(roomId)
        }
        when (adminDataResponse) {
            is Result.Success -> {
                isLoading.value = false
                pinChatSuccess.postValue(false)

            }
            is Result.ErrorData -> {
                isLoading.value = false
                errorMessage.postValue(adminDataResponse.data?.message)
            }
            else -> {}
        }
    }

    /**
     * A new list is created for each call and handed to runLoadUntilComment.
     */
    fun loadUntilComment(comment: PeldavikComment, pinnedChat: PeldavikComment) {
        val peldavikCommentList = arrayListOf<PeldavikComment>()
        peldavikCommentList.clear()
        viewModelScope.launch {
            runLoadUntilComment(comment, peldavikCommentList, pinnedChat)
        }
    }

    /**
     * Posts true if a pin row exists for the room id and false otherwise. postValue is needed
     * because this runs on the IO dispatcher.
     */
    fun isRoomPinned(peldavikChatRoom: PeldavikChatRoom){
        viewModelScope.launch(Dispatchers.IO) {
            val pinnedRoom = pinRoomDao.getRoom(peldavikChatRoom.id)
            pinnedRoom?.apply {
                isRoomPinned.postValue(true)
            } ?: run {
                isRoomPinned.postValue(false)
            }
        }
    }

    fun deletePinRoom(peldavikIdList: List<Long>){
        viewModelScope.launch {
            deletePinRoomBody(this@ChatViewModel, peldavikIdList)
        }
    }

    /**
     * Local pin rows are deleted only after the server flow emits. If the flow fails, the rows
     * stay and only the error or no-network flag is posted. On success, deletePinRoomSuccess is
     * set to true and isRoomPinned to false.
     */
    private suspend fun deletePinRoomBody(vm: ChatViewModel, peldavikIdList: List<Long>) {
        val flow = deletePinChatRoom(peldavikIdList)
        flow.onStart {
            isLoading.postValue(true)
        }.catch {
            if (it is NoConnectivityException) {

                _noNetwork.postValue(true)
            } else {
                errorMessage.postValue(it.message)
            }
            isLoading.postValue(false)
        }.collect {
            peldavikIdList.forEach { peldavikDeleteId ->
                pinRoomDao.deleteRoom(peldavikDeleteId)
            }

            isLoading.value = false
            deletePinRoomSuccess.postValue(true)

            isRoomPinned.postValue(false)
        }
    }
}
