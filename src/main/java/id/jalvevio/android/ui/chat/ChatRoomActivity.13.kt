package id.jalvevio.android.ui.chat

import android.os.Handler
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikContact
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.databinding.ActivityChatRoomBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter
import id.jalvevio.android.ui.chat.mention.adapter.MentionAdapter
import id.jalvevio.android.utils.ChatScrollListener
import id.jalvevio.android.utils.generateFileMessage
import id.jalvevio.android.utils.generateReplyMessage
import id.jalvevio.android.utils.keyboard.OnKeyboardVisibilityListener
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.domain.models.PhonebookContact
import id.jalvevio.domain.models.attachment.ExternalDocument
import id.jalvevio.domain.models.media.MediaBucketItem
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import org.json.JSONObject
import java.io.File

class ChatRoomActivity : JalveVioActivity<ActivityChatRoomBinding>(),
    OnKeyboardVisibilityListener,
    ChatSelectionActionMode.ChatActionModeCallback,
    ChatRoomAdapter.Listener,
    ChatPanelListener,
    ChatScrollListener.Listener,
    PeldavikChatRoomEventHandler.StateListener,
    MentionAdapter.Listener,
    PortMessageReceiver.BroadcastListener{

    private var inReplyMode = false
    private var selectedComment: PeldavikComment? = null
    private lateinit var trackingManager: TrackingManager
    private lateinit var user: UserActivity
    private lateinit var mAdapter: ChatRoomAdapter
    /**
     * These are shared by every instance of the activity, so opening another room replaces the
     * values for all of them.
     */
    companion object {
        var room = PeldavikChatRoom()
        var roomMember = ArrayList<PeldavikRoomMember>()
    }

    /**
     * The handler is created with the activity on the thread that builds it, so posted scrolls run
     * on that thread.
     */
    val handler = Handler()

    /**
     * This list is cleared at the start of sendFileMessage and sendBerkas and filled by
     * sendingFileComment. vm.sendMultipleFile receives it.
     */
    var uploadCommentList = ArrayList<PeldavikComment>()

    /**
     * In reply mode with no selected comment, nothing is sent and the bottom sheet stays open.
     */
    fun sendSticker(sticker: Sticker) {
        if (inReplyMode) {
            toggleReplyLayout()
            selectedComment?.let {
                vm.replyWithSticker(ChatRoomActivity.room, sticker, it)
                hideBottomsheet()
            }
        }else{
            // The payload nests each size under "images" as an object with a "url" key, next to
            // "sticker_id".
            val w300Json = JSONObject()
            w300Json.put("url",sticker.images.w300.url)
            val w408Json = JSONObject()
            w408Json.put("url",sticker.images.w408.url)
            val w618Json = JSONObject()
            val imagesJson =  JSONObject()
            imagesJson.put("w300",w300Json)
            imagesJson.put("w408",w408Json)
            imagesJson.put("w618",w618Json)
            val jsonStickerObject = JSONObject()
            jsonStickerObject.put("images",imagesJson)
            jsonStickerObject.put("sticker_id",sticker.id)

            // The text is "Sticker" and the custom type is "sticker".
            val comment = PeldavikComment.generateCustomMessage(ChatRoomActivity.room.id, "Sticker","sticker", jsonStickerObject)
            vm.sendComment(ChatRoomActivity.room, comment)
            hideBottomsheet()
        }
    }

    /**
     * One message and one tracking event are sent for each contact, in list order.
     */
    fun sendContact( contactLisr:List<PhonebookContact>) {
        for(phoneNumber in contactLisr){
            // The contact type is fixed to "phone".
            val contact = PeldavikContact(phoneNumber.name,phoneNumber.phone_number,"phone")

            if (inReplyMode) {
                toggleReplyLayout()
                selectedComment?.let {
                    vm.replyWithContact(ChatRoomActivity.room, contact, it)
                }
            }else{
                val comment = PeldavikComment.generateContactMessage(ChatRoomActivity.room.id, contact)
                vm.sendComment(ChatRoomActivity.room, comment)
            }

            user.act3 = CustomEventParameter.ADD_CONTACT
            trackingManager.addEventUserActivity(user)

        }

    }

    fun sendFileMessage(mediaList: ArrayList<MediaBucketItem>) {
        var listLeft = ArrayList<MediaBucketItem>()
        listLeft.clear()
        uploadCommentList.clear()
        mediaList.forEach {

            // Reply attachments go straight through the view model one by one and never enter
            // uploadCommentList.
            if (inReplyMode) {
                toggleReplyLayout()
                selectedComment?.let { it1 ->
                    val comment = generateReplyMessage(
                        ChatRoomActivity.room.id,
                        File(it.filePath),
                        it.caption,
                        it1
                    )
                    vm.generateReplyWithFileAttachmentMessage(comment)
                }
            }else{
                val item = it
                listLeft.add(it)
                sendingFileComment(ChatRoomActivity.room.id, File(item.filePath), item.caption)

                listLeft.remove(item)
                if(listLeft.isEmpty()){
                    vm.sendMultipleFile(uploadCommentList,ChatRoomActivity.room.id,this@ChatRoomActivity)
                }
            }


            user.act3 = "Send File ${it.fileName}"
            trackingManager.addEventUserActivity(user)
        }

    }

    /**
     * Each file is written to the local data store and shown in the list before its upload starts,
     * so the message appears while the upload is still running.
     */
    fun sendFileMessageV2(mediaList: ArrayList<MediaBucketItem>) {
            mediaList.forEach {
                val comment : PeldavikComment
                // A reply is built only when a comment is selected. Otherwise the file goes out as
                // a plain file message even in reply mode.
                if(inReplyMode && selectedComment != null){
                    toggleReplyLayout()
                    comment = generateReplyMessage(
                        ChatRoomActivity.room.id,
                        File(it.filePath),
                        it.caption,
                        selectedComment!!
                    )
                }else{
                    comment = generateFileMessage(
                        ChatRoomActivity.room.id,
                        File(it.filePath),
                        it.caption
                    )
                }

                // insert data to local db
                PeldavikCore.getDataStore().addOrUpdate(comment)
                //menghandle update lastchatcomentnya
                room.lastComment = comment
                mAdapter.addOrUpdate(comment)
                // This runs 100 ms later and reads room.lastComment only at that time. After a
                // batch, every queued scroll therefore lands on the last comment added, not on its
                // own.
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        mLayoutManager.scrollToPositionWithOffset(mAdapter.getPosition(room.lastComment), 0)
                    }
                }, 100)


                // tahap upoad ke server berada di sini
                val file = File(comment.attachmentUri.toString())

                MultipartUploadRequest(
                    this,
                    "https://file-manager.example/api/v1/file_managers"
                )
                    .setMethod("POST")
                    .setUploadID(comment.uniqueId)
                    .addHeader("app-id", "YOUR_APP_ID")
                    .addHeader("app-secret", "YOUR_APP_SECRET")
                    .addParameter("file_manager[sender_id]", comment.senderEmail)
                    .addParameter("file_manager[receiver_id]", comment.roomId.toString())
                    .addParameter("file_manager[room_id]", comment.roomId.toString())
                    .addParameter("file_manager[original_filename]", comment.attachmentName)
                    .addParameter("file_manager[unique_chat_id]", comment.uniqueId)
                    .addParameter(
                        "file_manager[media_type]",
                        if (!comment.isImage && !comment.isVideo) "doc" else "media"
                    )
                    .addParameter("file_manager[caption]", ChCrypto.aesEncrypt(comment.caption, comment.roomId))
                    .addFileToUpload(file.path, "file_manager[media]")
                    .startUpload()


                user.act3 = "Send File ${file.name}"
                trackingManager.addEventUserActivity(user)
            }

    }

    fun sendBerkasMessageV2(mediaList: ArrayList<ExternalDocument>){
        mediaList.forEach {

            val comment : PeldavikComment

            if(inReplyMode && selectedComment != null){
                toggleReplyLayout()
                comment = generateReplyMessage(
                    ChatRoomActivity.room.id,
                    File(it.file_path),
                    it.caption,
                    selectedComment!!
                )
            }else{
                comment = generateFileMessage(
                    ChatRoomActivity.room.id,
                    File(it.file_path),
                    it.caption
                )
            }

            // insert data to local db
            PeldavikCore.getDataStore().addOrUpdate(comment)
            //menghandle update lastchatcomentnya
            room.lastComment = comment
            mAdapter.addOrUpdate(comment)
            handler.postDelayed(object : Runnable {
                override fun run() {
                    mLayoutManager.scrollToPositionWithOffset(mAdapter.getPosition(room.lastComment), 0)
                }
            }, 100)

            // tahap upoad ke server berada di sini
            val file = File(comment.attachmentUri.toString())
            val caption = comment.caption
            MultipartUploadRequest(
                this,
                "https://file-manager.example/api/v1/file_managers"
            )
                .setMethod("POST")
                .setUploadID(comment.uniqueId)
                .addHeader("app-id", "YOUR_APP_ID")
                .addHeader("app-secret", "YOUR_APP_SECRET")
                .addParameter("file_manager[sender_id]", comment.senderEmail)
                .addParameter("file_manager[receiver_id]", comment.roomId.toString())
                .addParameter("file_manager[room_id]", comment.roomId.toString())
                .addParameter("file_manager[original_filename]", comment.attachmentName)
                .addParameter("file_manager[unique_chat_id]", comment.uniqueId)
                .addParameter("file_manager[media_type]", if (!comment.isImage && !comment.isVideo) "doc" else "media")
                .addParameter("file_manager[caption]",caption)
                .addFileToUpload(file.path, "file_manager[media]")
                .startUpload()

            user.act3 = "Send File ${file.name}"
            trackingManager.addEventUserActivity(user)
        }

    }

    private fun sendingFileComment(
        roomId: Long,
        file: File,
        caption: String
    ) {
        val saveFile = PeldavikFileUtil.saveFile(file)
        // If the copy made by PeldavikFileUtil.saveFile does not exist, this returns without adding
        // a comment to uploadCommentList or the list.
        if (!saveFile.exists()) {
            return
        }

        val peldavikComment = PeldavikComment.generateFileAttachmentMessage(
            roomId,
            saveFile.path,
            caption,
            saveFile.name
        )

        // This flags the new comment as in transfer until the upload updates it.
        peldavikComment.isDownloading = true
        // This throws JSONException if extraPayload is not valid JSON.
        val jsonObject = JSONObject(peldavikComment.extraPayload)
        // The size is stored in bytes after toInt(). Files larger than 2,147,483,647 bytes wrap to
        // a wrong, possibly negative, value.
        jsonObject.put("size", saveFile.length().toInt())
        peldavikComment.extraPayload = jsonObject.toString()
        ChatRoomActivity.room.lastComment = peldavikComment
        uploadCommentList.add(peldavikComment)
        mAdapter.addOrUpdate(peldavikComment)

        handler.postDelayed(object : Runnable {
            override fun run() {
                mLayoutManager.scrollToPositionWithOffset(mAdapter.getPosition(room.lastComment), 0)
            }
        }, 100)


        user.act3 = "Send File ${saveFile.name}"
        trackingManager.addEventUserActivity(user)
    }

    /**
     * This works the same as sendFileMessage, but takes ExternalDocument items.
     */
    fun sendBerkas( berkasList: List<ExternalDocument>) {
        var listLeft = ArrayList<ExternalDocument>()
        listLeft.clear()
        uploadCommentList.clear()
        berkasList.forEach {
            if (inReplyMode) {
                toggleReplyLayout()
                selectedComment?.let { it1 ->
                    val comment = generateReplyMessage(
                        ChatRoomActivity.room.id,
                        File(it.file_path),
                        it.caption,
                        it1
                    )
                    vm.generateReplyWithFileAttachmentMessage(comment)
                }
            }else{
                val item = it
                listLeft.add(it)
                sendingFileComment(ChatRoomActivity.room.id, File(item.file_path), item.caption)

                listLeft.remove(item)
                if(listLeft.isEmpty()){
                    vm.sendMultipleFile(uploadCommentList,ChatRoomActivity.room.id,this@ChatRoomActivity)
                }
            }

            user.act3 = "Send File ${it.file_name}"
            trackingManager.addEventUserActivity(user)
        }

    }

    override fun onChatRoomNameChanged(roomName: String) {
        TODO("Not yet implemented")
    }

    override fun onChatRoomMemberAdded(user: PeldavikRoomMember) {
        TODO("Not yet implemented")
    }

    override fun onChatRoomMemberRemoved(user: PeldavikRoomMember) {
        TODO("Not yet implemented")
    }

    override fun onUserTypng(userEmail: String, typing: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onChangeLastDelivered(lastDeliveredCommentId: Long) {
        TODO("Not yet implemented")
    }


}
