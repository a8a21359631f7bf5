/*
 * Backs the search screen. It runs a combined chat and contact search, opens or creates a
 * one-to-one room from an email, and sends, uploads or forwards comments into a room. Each send is
 * an Rx chain that writes the comment to the local data store when subscribed. commentSuccess or
 * commentFail then settles the comment's stored state before the result is switched to the main
 * thread, and the chain's Subscription is kept in pendingTask. Multi-file sends and forwards use
 * pendingUploadComment as a queue, start the next item only after the previous one succeeds, and
 * post shareToNext or forwardToNext once the queue is empty.
 */
package id.jalvevio.android.ui.search

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil
import id.jalvevio.android.BaseViewModel
import id.jalvevio.android.utils.asLiveData
import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.models.search.MainSearch
import id.jalvevio.domain.models.search.SearchData
import id.jalvevio.domain.usecases.filemanager.ForwardFileManagerUseCase
import id.jalvevio.domain.usecases.filemanager.SendFileMessageUseCase
import id.jalvevio.domain.usecases.filemanager.SendLinkMessageUseCase
import id.jalvevio.domain.usecases.search.SearchChatsContactsUseCase
import id.jalvevio.domain.utils.Result
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Each underscored MutableLiveData is private and written only inside this class, then exposed
 * through asLiveData; the send-related fields further down are public MutableLiveData.
 */
class SearchViewModel(
    private val searchUseCase: SearchChatsContactsUseCase,
    private val sendFileMessageUseCase: SendFileMessageUseCase,
    private val sendLinkMessageUseCase: SendLinkMessageUseCase,
    private val forwardFileManagerUseCase: ForwardFileManagerUseCase
) : BaseViewModel() {

    /**
     * Set true when a search or a room lookup starts, and cleared on its result or error; some
     * send errors also clear it.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading = _isLoading.asLiveData()
    /**
     * Posted true once a forward queue has been fully sent, either by forwardFileManager or by the
     * private sendComment.
     */
    private val _forwardToNext = MutableLiveData<Boolean>()
    val forwardToNext = _forwardToNext.asLiveData()

    /**
     * Flat list for the results view: a header row comes before each of the single, contact and
     * group sections, followed by that section's items.
     */
    private val _searchResult = MutableLiveData<List<MainSearch>>()
    val searchResult = _searchResult.asLiveData()
    private val _searchData = MutableLiveData<SearchData>()
    val searchData = _searchData.asLiveData()
    /**
     * Posted true only after a search returns Result.Error; a success with data posts false, and a
     * success with null data posts neither.
     */
    private val _resultEmpty = MutableLiveData<Boolean>()
    val resultEmpty = _resultEmpty.asLiveData()
    /**
     * Receives the room that getOrCreateChatRoom fetches or creates.
     */
    private val _openRoom = MutableLiveData<PeldavikChatRoom>()
    val openRoom = _openRoom.asLiveData()

    /**
     * Keys are comment objects, so lookups depend on PeldavikComment equality.
     */
    private val pendingTask = HashMap<PeldavikComment, Subscription>()
    /**
     * Posted only by sendFile, when its upload succeeds for the requested room.
     */
    val onSuccessSendComment: MutableLiveData<PeldavikComment> = MutableLiveData()
    val sendSuccess: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Posted when a send for the requested room fails; in sendFile and forwardFileManager both
     * doOnError and the error subscriber of the same chain post it.
     */
    val onFailedSendComment: MutableLiveData<PeldavikComment> = MutableLiveData()
    /**
     * Holds a single room id, resolved from an email by getRoomIdFromEmail.
     */
    val roomIdList: MutableLiveData<Long> = MutableLiveData()

    /**
     * Send queue shared by sendMultipleFile/sendFileV2 and by forward/resendComment. An item
     * leaves the queue only when its send succeeds, so a failure halts the chain and leaves the
     * failed item queued.
     */
    val pendingUploadComment = ArrayList<PeldavikComment>()
    /**
     * Posted true after a single sendComment or sendLinkComment succeeds, or once
     * sendMultipleFile's queue is empty.
     */
    val shareToNext = MutableLiveData<Boolean>()

    /**
     * limit is passed unchanged to the use case; the signature allows null, and searchUseCase
     * decides what null means.
     */
    fun searchChatContact(query: String, limit:Int?) {
        _isLoading.postValue(true)

        viewModelScope.launch {
            // The use case runs on the IO dispatcher inside viewModelScope, so the search is
            // cancelled when the ViewModel is cleared.
            val request = withContext(Dispatchers.IO) {
                searchUseCase.invoke(query,limit)
            }

            if (request is Result.Success) {
                _isLoading.postValue(false)
                request.data?.let {
                    _resultEmpty.postValue(false)

                    val newData = arrayListOf<MainSearch>()
                    // Header rows have fixed ids and carry the section key as text. For example,
                    // with two singles, no contacts and one group, the posted list has six
                    // entries: header, two singles, header, header, one group.
                    newData.add(MainSearch(666L, true, false, false, false, "single", null, null))
                    newData.addAll(it.singleList)
                    newData.add(MainSearch(696L, true, false, false, false, "contact", null, null))
                    newData.addAll(it.contactList)
                    newData.add(MainSearch(999L, true, false, false, false, "group", null, null))
                    newData.addAll(it.groupList)
                    _searchResult.postValue(newData)
                    // The unflattened SearchData is also posted, so observers can read the
                    // separate lists.
                    _searchData.postValue(it)
                }
            } else if (request is Result.Error) {
                // Only Result.Error reaches this branch; a Result that is neither Success nor
                // Error posts nothing and leaves isLoading true.
                _isLoading.postValue(false)
                _resultEmpty.postValue(true)
            }
        }
    }

    fun getOrCreateChatRoom(contact: LocalContact) {
        _isLoading.postValue(true)
        // chatUser is called with the contact's email and an empty JSONObject. The room is posted
        // to openRoom, while an error only clears the loading flag and posts nothing else.
        PeldavikApi.getInstance().chatUser(
            contact.peldavik_email,
            JSONObject()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ room ->
                _isLoading.postValue(false)
                _openRoom.postValue(room)
            }, { e ->
                _isLoading.postValue(false)
            })
    }

    /**
     * Public entry for a single comment that already has its room. LINK comments go through the
     * link use case; every other comment is passed as is to PeldavikApi.sendMessage, whereas the
     * private overload sends the ChCrypto.aesEncrypt result.
     */
    fun sendComment(peldavikComment: PeldavikComment) {
        if (peldavikComment.type == PeldavikComment.Type.LINK) {
            sendLinkComment(peldavikComment)
        } else {
            val task: Subscription = PeldavikApi.getInstance().sendMessage(peldavikComment)
                .doOnSubscribe {
                    // Storing the comment before the request goes out matters to commentFail,
                    // which ignores any comment the data store does not contain.
                    PeldavikCore.getDataStore().addOrUpdate(peldavikComment)
                }
                .doOnNext { peldavikCommentSend -> commentSuccess(peldavikCommentSend) }
                .doOnError { throwable -> commentFail(throwable, peldavikComment) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ peldavikCommentSend ->
                    shareToNext.postValue(true)
                }) { throwable ->
                    throwable.printStackTrace()
                    _isLoading.postValue(false)
                }
            // The subscription is stored under the comment that was sent, but commentSuccess
            // removes the entry using the comment the server returned, so the entry is cleared
            // only if the two compare equal.
            pendingTask[peldavikComment] = task
        }
    }

    /**
     * Same pipeline as sendComment, except the request comes from sendLinkMessageUseCase.
     */
    fun sendLinkComment(peldavikComment: PeldavikComment) {
        val task: Subscription = sendLinkMessageUseCase.invoke(peldavikComment)
            .doOnSubscribe {
                PeldavikCore.getDataStore().addOrUpdate(peldavikComment)
            }
            .doOnNext { peldavikCommentSend -> commentSuccess(peldavikCommentSend) }
            .doOnError { throwable -> commentFail(throwable, peldavikComment) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ peldavikCommentSend ->
                shareToNext.postValue(true)
            }) { throwable ->
                throwable.printStackTrace()
                _isLoading.postValue(false)
            }
        pendingTask[peldavikComment] = task
    }

    /**
     * Resolves the room for an email, writes its id into the comment, then hands off to the public
     * sendComment. If the lookup fails, the comment is never stored or sent.
     */
    fun getRoomAndSendComment(peldavikEmail: String, peldavikComment: PeldavikComment) {
        PeldavikApi.getInstance().chatUser(
            peldavikEmail,
            JSONObject()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ room ->
                peldavikComment.roomId = room.id
                sendComment(peldavikComment)
            }, { e ->
                _isLoading.postValue(false)
            })
    }

    /**
     * Only resolves the id and sends nothing. Errors clear isLoading even though this method never
     * sets it.
     */
    fun getRoomIdFromEmail(peldavikEmail: String) {
        PeldavikApi.getInstance().chatUser(
            peldavikEmail,
            JSONObject()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ room ->
                roomIdList.postValue(room.id)
            }, { e ->
                _isLoading.postValue(false)
            })
    }

    /**
     * Queues every comment and starts with the first; sendFileV2 advances the queue on each
     * success. The list must not be empty, since commentList[0] would throw. Unlike forward, this
     * does not clear what was already queued.
     */
    fun sendMultipleFile(commentList: List<PeldavikComment>, roomId: Long, context: Context) {
        pendingUploadComment.addAll(commentList)
        sendFileV2(commentList[0], context, roomId)
    }

    fun sendFileV2(
        peldavikComment: PeldavikComment,
        context: Context,
        roomId: Long
    ) {
        // extraPayload must be valid JSON, or the JSONObject constructor throws before any upload
        // starts.
        val fileContent = JSONObject(peldavikComment.extraPayload)
        val file = File(fileContent.optString("url"))

        val task: Subscription = sendFileMessageUseCase.invoke(
            peldavikComment,
            PeldavikApi.ProgressListener { percentage ->
                peldavikComment.progress = percentage.toInt()
            }
        )

            .doOnSubscribe {
                PeldavikCore.getDataStore().addOrUpdate(peldavikComment)
            }
            .doOnNext { commentSendNext -> commentSuccess(commentSendNext) }
            .doOnError { throwable -> commentFail(throwable, peldavikComment) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ commentSend ->
                if (commentSend != null && commentSend.roomId == roomId) {
                    commentSend.downloading = false
                    // Removal uses the queued comment, not the returned one. For example, with
                    // three files queued, each success removes one item and sends the new head,
                    // and the third success posts shareToNext.
                    pendingUploadComment.remove(peldavikComment)

                    if (pendingUploadComment.isNotEmpty()) {
                        sendFileV2(pendingUploadComment[0], context, roomId)
                    } else {
                        shareToNext.postValue(true)
                    }
                }
            }) { throwable ->
                throwable.printStackTrace()
                // A failure halts the batch: the failed comment stays at the head of
                // pendingUploadComment and no later file is attempted.
                if (peldavikComment.roomId == roomId) {
                    onFailedSendComment.postValue(peldavikComment)
                }
            }
        pendingTask[peldavikComment] = task
    }

    /**
     * Runs from doOnNext, upstream of observeOn, so the data store already holds the sent state
     * before the main-thread subscriber reacts.
     */
    private fun commentSuccess(peldavikComment: PeldavikComment) {
        pendingTask.remove(peldavikComment)
        peldavikComment.state = PeldavikComment.STATE_ON_PELDAVIK
        val comment = PeldavikCore.getDataStore().getComment(peldavikComment.uniqueId)
        // Keeps whichever is higher, the stored state or STATE_ON_PELDAVIK, so a state another
        // update has already advanced is never moved back.
        if (comment != null && comment.state > peldavikComment.state) {
            peldavikComment.state = comment.state
        }
        PeldavikCore.getDataStore().addOrUpdate(peldavikComment)
    }

    /**
     * Settles the stored state after a send fails. The comment becomes STATE_FAILED when
     * mustFailed returns true and STATE_PENDING otherwise.
     */
    private fun commentFail(throwable: Throwable, peldavikComment: PeldavikComment) {
        pendingTask.remove(peldavikComment)
        // A comment the data store does not hold is left untouched.
        if (!PeldavikCore.getDataStore().isContains(peldavikComment)) {
            return
        }
        var state = PeldavikComment.STATE_PENDING
        if (mustFailed(throwable, peldavikComment)) {
            peldavikComment.downloading = false
            state = PeldavikComment.STATE_FAILED
        }
        val comment = PeldavikCore.getDataStore().getComment(peldavikComment.uniqueId)
        // If the stored copy is already past STATE_SENDING, the failure is not written, so a late
        // error cannot move that state back.
        if (comment != null && comment.state > PeldavikComment.STATE_SENDING) {
            return
        }
        peldavikComment.state = state
        PeldavikCore.getDataStore().addOrUpdate(peldavikComment)
    }

    private fun mustFailed(throwable: Throwable, peldavikComment: PeldavikComment): Boolean {
        // Example: an HttpException with code 404, or a JSONException, fails any comment. Any
        // other error, such as an I/O error, fails only attachments and leaves text comments
        // pending.
        return (throwable is HttpException && throwable.code() >= 400
                || throwable is JSONException
                || peldavikComment.isAttachment)
    }

    /**
     * Single-file upload that does not use the queue; if the file is missing, the method returns
     * without storing or posting anything.
     */
    fun sendFile(roomId: Long, file: File, caption: String?) {
        if (!file.exists()) {
            return
        }
        val peldavikComment = PeldavikComment.generateFileAttachmentMessage(roomId, file.path, caption, file.name)
        // downloading marks the upload as in progress; it is cleared only on success for the
        // matching room.
        peldavikComment.downloading = true
        val task: Subscription = sendFileMessageUseCase.invoke(
            peldavikComment,
            PeldavikApi.ProgressListener { percentage ->
                peldavikComment.progress = percentage.toInt()
            }
        )
            .doOnSubscribe {
                PeldavikCore.getDataStore().addOrUpdate(peldavikComment)
            }
            .doOnNext { peldavikCommentSend -> commentSuccess(peldavikCommentSend) }
            .doOnError { throwable ->
                commentFail(throwable, peldavikComment)
                throwable.printStackTrace()
                if (peldavikComment.roomId == roomId) {
                    onFailedSendComment.postValue(peldavikComment)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ peldavikCommentSend ->
                if (peldavikComment.roomId == roomId) {
                    peldavikComment.downloading = false
                    onSuccessSendComment.postValue(peldavikComment)
                    // Records the file's absolute path in the data store against the comment's
                    // room and id.
                    PeldavikCore.getDataStore().addOrUpdateLocalPath(
                        peldavikComment.roomId,
                        peldavikComment.id,
                        file.absolutePath
                    )
                }
            }) { throwable ->
                throwable.printStackTrace()
                if (peldavikComment.roomId == roomId) {
                    onFailedSendComment.postValue(peldavikComment)
                }
            }
        pendingTask[peldavikComment] = task
    }

    /**
     * Replaces whatever was queued with the comments to forward and starts with the first; the
     * list must be non-empty. resendComment rebuilds each item for the target room, and the
     * private sendComment or forwardFileManager advances the queue.
     */
    fun forward(roomId: Long, forwardComments: List<PeldavikComment>) {
        pendingUploadComment.clear()
        pendingUploadComment.addAll(forwardComments)
        resendComment(roomId, forwardComments[0])
    }

    private fun forwardFileManager(roomId: Long, peldavikComment: PeldavikComment) {
        // An attachment is forwarded by its extras file_id; any other comment by the first URL in
        // its message, which must contain one or the [0] index throws. A null url is passed on as
        // an empty string.
        val url = if (peldavikComment.isAttachment)
            peldavikComment.extras?.optString("file_id")
        else
            PeldavikTextUtil.extractUrl(peldavikComment.message)[0]

        val task: Subscription = forwardFileManagerUseCase.invoke(peldavikComment, url ?: "")
            .doOnSubscribe {
                PeldavikCore.getDataStore().addOrUpdate(peldavikComment)
            }
            .doOnNext { peldavikCommentForward -> commentSuccess(peldavikCommentForward) }
            .doOnError { throwable ->
                commentFail(throwable, peldavikComment)
                throwable.printStackTrace()
                if (peldavikComment.roomId == roomId) {
                    onFailedSendComment.postValue(peldavikComment)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ commentSend ->
                if (commentSend != null && commentSend.roomId == roomId) {
                    // Clears the flag on the queued comment, not on commentSend.
                    peldavikComment.downloading = false
                    pendingUploadComment.remove(peldavikComment)

                    if (pendingUploadComment.isNotEmpty()) {
                        resendComment(roomId, pendingUploadComment[0])
                    } else {
                        _forwardToNext.postValue(true)
                    }
                }
            }) { throwable ->
                throwable.printStackTrace()
                if (peldavikComment.roomId == roomId) {
                    onFailedSendComment.postValue(peldavikComment)
                }
            }
        pendingTask[peldavikComment] = task
    }

    /**
     * Builds a new comment for roomId from forwardComment according to its type, marks it
     * forwarded, swaps it into the queue in place of the source and sends it. Example: with queue
     * [A, B], resending A leaves [B, A'], A' is sent, its success leaves [B], and B is resent
     * next.
     */
    private fun resendComment(roomId: Long, forwardComment: PeldavikComment) {
        val comment = if (forwardComment.type != null) {
            when (forwardComment.type) {
                PeldavikComment.Type.CONTACT -> {
                    PeldavikComment.generateContactMessage(
                        roomId, forwardComment.contact
                    )
                }
                PeldavikComment.Type.LOCATION -> {
                    PeldavikComment.generateLocationMessage(
                        roomId, forwardComment.location
                    )
                }
                PeldavikComment.Type.IMAGE,
                PeldavikComment.Type.AUDIO,
                PeldavikComment.Type.FILE,
                PeldavikComment.Type.VIDEO -> {
                    // File-type comments take their caption from the ChCrypto.aesDecrypt result,
                    // but their URI and name from the source comment.
                    val newComment = ChCrypto.aesDecrypt(forwardComment)
                    PeldavikComment.generateFileAttachmentMessage(
                        roomId,
                        forwardComment.attachmentUri.toString(),
                        newComment.caption, forwardComment.attachmentName
                    )
                }
                PeldavikComment.Type.CUSTOM -> {
                    // Stickers get fixed text and type and need a content object, since
                    // getJSONObject throws without one.
                    if (JSONObject(forwardComment.extraPayload).optString("type") == "sticker") {
                        PeldavikComment.generateCustomMessage(
                            roomId,
                            "Sticker",
                            "sticker",
                            JSONObject(forwardComment.extraPayload).getJSONObject(
                                "content"
                            )
                        )
                    } else {
                        // Any other custom payload is rebuilt for the target room from the
                        // source payload's type and content.
                        val payload = JSONObject(forwardComment.extraPayload)
                        PeldavikComment.generateCustomMessage(
                            roomId,
                            ChCrypto.aesDecrypt(forwardComment).message,
                            payload.optString("type"),
                            payload.optJSONObject("content") ?: JSONObject()
                        )
                    }

                }
                PeldavikComment.Type.REPLY -> {
                    Log.e("Reply Comment", Gson().toJson(forwardComment))
                    val newComment = ChCrypto.aesDecrypt(forwardComment)

                    val extras = forwardComment.extras
                    // Reply attachments are rebuilt from the extras url and file_name; extras must
                    // be present, since the !! throws on null.
                    if (forwardComment.isAttachment) {
                        PeldavikComment.generateFileAttachmentMessage(
                            roomId,
                            extras!!.getString("url"), newComment.caption,
                            extras.getString("file_name")
                        )
                    } else {
                        PeldavikComment.generateMessage(
                            roomId,
                            newComment.caption
                        )
                    }
                }
                else -> {
                    val newComment = ChCrypto.aesDecrypt(forwardComment)
                    PeldavikComment.generateMessage(roomId, newComment.caption)
                }
            }
        } else {
            // A comment with no type is rebuilt as plain text, the same way the else branch does
            // it.
            val newComment = ChCrypto.aesDecrypt(forwardComment)
            PeldavikComment.generateMessage(roomId, newComment.caption)
        }

        if (comment.isAttachment) {
            // A forwarded reply attachment takes the source extras, and its extraPayload becomes
            // the string form of those extras.
            if (forwardComment.type == PeldavikComment.Type.REPLY) {
                comment.extras = forwardComment.extras
                comment.extraPayload = forwardComment.extras.toString()
                if (comment.extras != null) {
                    comment.extras.put("is_forwarded", true)
                } else {
                    comment.extras = JSONObject().put(
                        "is_forwarded",
                        true
                    )
                }
            } else {
                // Other attachments keep the generated payload but copy size from the source
                // payload; get throws if the source has no size.
                val fileContent = JSONObject(comment.extraPayload)
                fileContent.put(
                    "size", JSONObject(forwardComment.extraPayload).get(
                        "size"
                    )
                )
                comment.extraPayload = fileContent.toString()
                if (comment.extras != null) {
                    comment.extras.put("is_forwarded", true)
                } else {
                    comment.extras = JSONObject().put(
                        "is_forwarded",
                        true
                    )
                }
            }
        } else {
            if (comment.extras != null) {
                comment.extras.put("is_forwarded", true)
            } else {
                comment.extras = JSONObject().put(
                    "is_forwarded",
                    true
                )
            }
        }
        // Rebuilt comments start as STATE_SENDING with the current time, so commentFail will still
        // write a failure state unless the store already holds a later one.
        comment.state = PeldavikComment.STATE_SENDING
        comment.time = Date()
        // remove relies on equality with the source comment; the rebuilt comment is added at the
        // tail, not back at the head.
        pendingUploadComment.remove(forwardComment)
        pendingUploadComment.add(comment)

        if (!comment.isAttachment) {
            // A text comment with no URL, or a LINK comment, goes through the private sendComment.
            // A text comment with a URL goes to forwardFileManager only when its extras carry a
            // non-empty file_id.
            val urlData = PeldavikTextUtil.extractUrl(comment.caption)
            if (urlData.isEmpty() || comment.type == PeldavikComment.Type.LINK) {
                sendComment(roomId, comment)
            } else {
                // extras is set above, and optString returns an empty string for a missing key, so
                // the empty check, not the null check, is what routes comments without file_id to
                // sendComment.
                val url = comment.extras?.optString("file_id")
                if(url != null && url != "") {
                    forwardFileManager(roomId, comment)
                } else {
                    sendComment(roomId, comment)
                }
            }
        } else {
            val url = comment.extras?.optString("file_id")
            if(url != null && url != "") {
                forwardFileManager(roomId, comment)
            } else {
                sendComment(roomId, comment)
            }
        }
    }

    /**
     * Queue-advancing send used for forwarding. The ChCrypto.aesEncrypt result is what goes to the
     * server, while the comment passed in is what is stored, tracked in pendingTask and removed
     * from the queue.
     */
    private fun sendComment(roomId: Long, peldavikComment: PeldavikComment) {
        val task: Subscription = PeldavikApi.getInstance().sendMessage(ChCrypto.aesEncrypt(peldavikComment))
            .doOnSubscribe {
                PeldavikCore.getDataStore().addOrUpdate(peldavikComment)
            }
            .doOnNext { peldavikCommentSend -> commentSuccess(peldavikCommentSend) }
            .doOnError { throwable -> commentFail(throwable, peldavikComment) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ peldavikCommentSend ->
                pendingUploadComment.remove(peldavikComment)

                if (pendingUploadComment.isNotEmpty()) {
                    resendComment(roomId, pendingUploadComment[0])
                } else {
                    _forwardToNext.postValue(true)
                }

            }) { throwable ->
                throwable.printStackTrace()
                if (peldavikComment.roomId == roomId) {
                    onFailedSendComment.postValue(peldavikComment)
                }
            }
        pendingTask[peldavikComment] = task
    }

}
