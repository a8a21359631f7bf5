/*
 * Receives upload-service callbacks for chat file attachments and ties each upload to the locally
 * stored comment whose ID equals the upload ID. Progress callbacks update that comment's progress
 * and state. On success, the server's "file_manager" JSON is merged into the comment, which is
 * then encrypted with ChCrypto and sent through the chat API. On error, the pending comment is
 * cancelled and deleted. Every callback except onCompletedWhileNotObserving posts an UploadEvent
 * on the default EventBus, and listeners tell the phase apart by which flag is set.
 */
package id.jalvevio.android.services

import android.content.Context
import android.net.Uri
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.data.remote.PeldavikResendCommentHelper
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil

import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.domain.event.UploadEvent

import java.io.File

import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class GlobalUploadObserver : RequestObserverDelegate {
    override fun onProgress(context: Context, uploadInfo: UploadInfo) {
        // The comment is looked up by the upload ID and may be null; in that case only the event
        // is posted, with a null comment.
        val comment: PeldavikComment? = PeldavikCore.getDataStore().getComment(uploadInfo.uploadId)

        if (comment != null) {
            comment.progress = uploadInfo.progressPercent
        }

        if (comment != null) {
            // This stays true until progress reaches exactly 100, so 99 gives true and 100 gives
            // false.
            comment.isDownloading = uploadInfo.progressPercent != 100
        }

        if (comment != null) {
            comment.state = PeldavikComment.STATE_SENDING
        }

        val uploadEvent = UploadEvent()
        // This uses the same rule as isDownloading, so listeners see uploading end only at 100
        // percent.
        uploadEvent.isUploading = uploadInfo.progressPercent != 100
        uploadEvent.progress = uploadInfo.progressPercent
        uploadEvent.uploadInfo = uploadInfo
        uploadEvent.peldavikComment = comment
        EventBus.getDefault().post(uploadEvent)
    }

    override fun onSuccess(
        context: Context,
        uploadInfo: UploadInfo,
        serverResponse: ServerResponse
    ) {

        // The body must be a JSON object holding "file_manager" with every field read below; a
        // missing field makes its accessor throw out of onSuccess.
        val json = Gson().fromJson<JsonObject>(
            serverResponse.bodyString,
            JsonObject::class.java
        )

        val fileManager = json.getAsJsonObject("file_manager")
        val fileId = fileManager["id"].asLong
        val byteSize = fileManager["byte_size"].asLong
        val mediaId = fileManager["media_type"].asString
        val contentId = fileManager["content_type"].asString
        val thumbUrl = fileManager["thumbnail_url"].asString
        val caption = fileManager["caption"].asString
        val publicUrl = fileManager["public_url"].asString
        val fileExt = fileManager["extension"].asString

        // The type is declared non-null, so a comment that is missing from the store throws at
        // this assignment instead of flowing on as null.
        val comment: PeldavikComment =
            PeldavikCore.getDataStore().getComment(uploadInfo.uploadId)
        val finalFilePath = comment.attachmentUri.toString()

        // This path is stored as the local copy's location only after the server accepts the
        // message.
        val absolutePath: String = File(finalFilePath).absolutePath

        Log.e("Current File Path", absolutePath)

        // Replies carry the URL in the message text and in extras; other types keep the file
        // metadata in extras and the size in extraPayload.
        when (comment.type) {
            PeldavikComment.Type.REPLY -> {
                // A public URL U becomes the message "[file] U [/file]".
                val linkify = String.format("[file] %s [/file]", publicUrl)
                comment.message = linkify
                comment.extras.put("url", publicUrl)
            }
            else -> {
                // extraPayload must hold valid JSON text, otherwise JSONObject throws here.
                val extraPayload = JSONObject(comment.extraPayload).put("size", byteSize)

                // Existing extras gain the four file keys in place; a null extras gets a new
                // object with the same keys.
                if (comment.extras != null) {
                    comment.extras.put("file_extension", fileExt)
                        .put("file_id", fileId)
                        .put("file_type", mediaId)
                        .put("thumbnail_url", thumbUrl)
                } else {
                    comment.extras =
                        JSONObject()
                            .put("file_extension", fileExt)
                            .put("file_id", fileId)
                            .put("file_type", mediaId)
                            .put("thumbnail_url", thumbUrl)
                }

                comment.extraPayload = extraPayload.toString()
            }
        }

        // Progress is cleared so the outgoing comment no longer carries upload progress.
        comment.progress = 0
        comment.isDownloading = false
        comment.updateAttachmentUrl(Uri.parse(publicUrl).toString())
        // The comment is saved in this state when the send is subscribed. The network call runs on
        // the IO scheduler and its result is handled on the main thread. The encrypted copy is
        // what gets sent.
        comment.state = PeldavikComment.STATE_SENDING

        //here we send the representative comment to the server based on the URL
        PeldavikApi.getInstance()
            .sendMessage(ChCrypto.aesEncrypt(comment))
            .doOnSubscribe { PeldavikCore.getDataStore().addOrUpdate(comment) }
            .doOnError { it.printStackTrace() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ commentSend: PeldavikComment ->
                commentSend.state = PeldavikComment.STATE_ON_PELDAVIK
                // The local comment object is stored again once the server has returned its copy.
                PeldavikCore.getDataStore().addOrUpdate(comment)
                Log.e("Comment Status", commentSend.state.toString())

                //update local path
                PeldavikCore.getDataStore()
                    .addOrUpdateLocalPath(
                        commentSend.roomId,
                        commentSend.id,
                        absolutePath
                    )

                // The success event carries a decrypted copy of the server's comment, so listeners
                // see plain content.
                val uploadEvent = UploadEvent()
                uploadEvent.isSuccess = true
                uploadEvent.uploadInfo = uploadInfo
                uploadEvent.serverResponse = serverResponse
                uploadEvent.peldavikComment = ChCrypto.aesDecrypt(commentSend)
                EventBus.getDefault().post(uploadEvent)

            }) { throwable: Throwable ->
                throwable.printStackTrace()

                // A send failure after a successful upload is reported as an error with the local
                // comment, which stays in the store from doOnSubscribe.
                val uploadEvent = UploadEvent()
                uploadEvent.isError = true
                uploadEvent.uploadInfo = uploadInfo
                uploadEvent.exception = throwable
                uploadEvent.peldavikComment = comment
                EventBus.getDefault().post(uploadEvent)
            }
    }

    override fun onError(
        context: Context,
        uploadInfo: UploadInfo,
        exception: Throwable
    ) {

        // Unlike in onSuccess, a missing comment is tolerated here as null.
        val comment: PeldavikComment? =
            PeldavikCore.getDataStore().getComment(uploadInfo.uploadId)

        val isRecoverable =
            exception is UserCancelledUploadException || exception is UploadError

        // Every failure, whatever its exception type, cancels any pending resend and deletes the
        // comment on a background thread.
        PeldavikResendCommentHelper.cancelPendingComment(comment)
        PeldavikAndroidUtil.runOnBackgroundThread { PeldavikCore.getDataStore().delete(comment) }

        // The event still carries the comment object that was read before its deletion.
        val uploadEvent = UploadEvent()
        uploadEvent.isError = true
        uploadEvent.uploadInfo = uploadInfo
        uploadEvent.exception = exception
        uploadEvent.peldavikComment = comment
        EventBus.getDefault().post(uploadEvent)

        Log.e("On Error", exception.message.toString())
    }

    override fun onCompleted(context: Context, uploadInfo: UploadInfo) {

        // The upload service calls this after either success or error, so the complete event
        // carries only uploadInfo and no comment.
        val uploadEvent = UploadEvent()
        uploadEvent.isComplete = true
        uploadEvent.uploadInfo = uploadInfo
        EventBus.getDefault().post(uploadEvent)

        Log.e("On Complete", uploadInfo.toString())

    }

    override fun onCompletedWhileNotObserving() {
        // No event is posted here, so EventBus listeners never learn of uploads that finished
        // while nothing was observing.
        Log.e("RECEIVER", "Completed while not observing")
    }

}
