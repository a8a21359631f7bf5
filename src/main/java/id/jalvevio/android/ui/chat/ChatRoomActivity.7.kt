package id.jalvevio.android.ui.chat

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityChatRoomBinding
import id.jalvevio.android.databinding.ChatItemFormBinding
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter
import id.jalvevio.android.ui.chat.adapter.HolderAudio
import id.jalvevio.android.ui.chat.adapter.HolderBerkas
import id.jalvevio.android.ui.chat.adapter.HolderMedia
import id.jalvevio.android.ui.chat.adapter.HolderReply
import id.jalvevio.android.ui.chat.adapter.form.HolderForm
import id.jalvevio.android.ui.chat.contact_info.SingleContactInfo
import id.jalvevio.android.ui.chat.mention.adapter.MentionAdapter
import id.jalvevio.android.ui.discover.profile.DiscoverProfileActivity
import id.jalvevio.android.ui.group_info.GroupInfoActivity
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.utils.ChatScrollListener
import id.jalvevio.android.utils.keyboard.OnKeyboardVisibilityListener
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.domain.event.ChatRoomEvent
import id.jalvevio.domain.event.UploadEvent
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.models.comment.FormExtras
import id.jalvevio.domain.models.comment.FormPayload
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.share
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.json.JSONObject

class ChatRoomActivity :
    JalveVioActivity<ActivityChatRoomBinding>(),
    OnKeyboardVisibilityListener,
    ChatSelectionActionMode.ChatActionModeCallback,
    ChatRoomAdapter.Listener,
    ChatPanelListener,
    ChatScrollListener.Listener,
    PeldavikChatRoomEventHandler.StateListener,
    MentionAdapter.Listener,
    PortMessageReceiver.BroadcastListener {

    private val peldavikAccount = PeldavikCore.getPeldavikAccount()

    private var isChatroomPinned = false
    private var eventSubscribed = false

    private var pinnedChat: PeldavikComment? = null

    lateinit var mLayoutManager: LinearLayoutManager
    lateinit var mAdapter: ChatRoomAdapter

    private var otherUser: OtherUser? = null

    private val portsipReceiver = PortMessageReceiver()

    private val groupInfoIntent: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * The receiver is unregistered on both paths, so this must run exactly once per registration;
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * Pusher subscriptions are released only when they were made and a Peldavik user is still set
     * up.
     */
    private fun unsubscriveEvent() {
        if (!eventSubscribed || !PeldavikCore.hasSetupUser()) {
            unregisterReceiver(portsipReceiver)
            return
        }
        PeldavikPusherApi.getInstance().unsubsribeChatRoom(room)

        // Presence is tracked only in one-to-one rooms, and the current account's own email is
        // skipped.
        if (!room.isGroup) {
            roomMember.forEach {
                if (!(it.email == PeldavikCore.getPeldavikAccount().email)) {
                    PeldavikPusherApi.getInstance().unsubscribeUserOnlinePresence(it.email)
                }
            }
        }

        unregisterReceiver(portsipReceiver)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // Tapping anywhere on the toolbar opens the profile, not just the avatar.
        binding.toolbar.onClick { openProfile() }
        Glide.with(this)
            .load(room.avatarUrl)
            .circleCrop()
            .into(binding.avatar)
    }

    fun openProfile() {
        if (room.isGroup) {
            groupInfoIntent.launch(Intent(this, GroupInfoActivity::class.java).apply {
                putExtra("room", room)
            })
        } else {
            // For a one-to-one room nothing opens until otherUser has been loaded.
            if (otherUser != null) {
                if (otherUser!!.isBot || otherUser!!.isChannel || otherUser!!.isOfficial) {
                    // Request code 124 is matched in onActivityResult to detect that the profile
                    // screen cleared this room.
                    startActivityForResult<DiscoverProfileActivity>(
                        124,
                        "extra_room" to room,
                        "extra_account" to otherUser
                    )
                } else {
                    startActivity<SingleContactInfo>(
                        "room" to room,
                        "user" to otherUser
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                124 -> {
                    // The profile screen cleared this room, so leave it
                    val needClear = data?.getBooleanExtra("extra_room_cleared", false)
                    // The flag is nullable when no data comes back; comparing with true treats a
                    // missing flag as not cleared.
                    if (needClear == true) {
                        EventBus.getDefault()
                            .post(MainActivity.NeedRefresh(false, "$localClassName hapus oa"))
                        onBackPressed()
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chat_room, menu)
        // The call item is shown only when CallManager is registered and the peer is a regular
        // user in a non-group room. If otherUser is still null, the item keeps its visibility from
        // the menu resource.
        if (CallManager.Instance().regist) {
            if (otherUser != null) {
                var isChecked =
                    otherUser!!.isBot || otherUser!!.isChannel || otherUser!!.isOfficial
                if (room.isGroup) {
                    isChecked = true
                }

                menu.findItem(R.id.chat_call).isVisible = !isChecked
            }
        } else {
            menu.findItem(R.id.chat_call).isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.chat_call -> {
                onVoiceCall()
                return true
            }
            R.id.chat_clear -> {
                // A pinned room goes through deletePinRoom by id; otherwise the room is cleared
                // together with its pinned chat.
                if (isChatroomPinned) {
                    vm.deletePinRoom(listOf(room.id))
                } else {
                    vm.clearChatRoom(
                        room = room,
                        pin = pinnedChat
                    )
                }
                return true
            }
            R.id.chat_share -> {
                if (otherUser?.additionalInfos != null) {
                    if (otherUser!!.additionalInfos!!.microsite != null) {
                        share(otherUser!!.additionalInfos!!.microsite!!, "")
                    } else {
                        if (otherUser!!.additionalInfos!!.username != null) {
                            val string = if (otherUser!!.additionalInfos!!.username != null) {
                                when {
                                    otherUser!!.isChannel || room.isChannel -> R.string.profile_share_link_channel
                                    otherUser!!.isOfficial -> R.string.profile_share_link_oa
                                    else -> R.string.profile_share_link_bot
                                }.let {
                                    getString(it, otherUser!!.additionalInfos!!.username)
                                }
                            } else {
                                null
                            }

                            if (string != null) {
                                share("https://$string", "")
                            }
                        }
                    }
                }
            }
        }
        // Share and unhandled items fall through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    // Restart the screen with the new intent
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        startActivity(intent)
        finish()
    }

    @Subscribe
    fun chatRoomEvent(roomEvent: ChatRoomEvent) {
        // The new name is applied to the binding and persisted, then the main list is asked to
        // refresh so it shows the same name.
        if (roomEvent.roomNameChanged) {
            room.name = roomEvent.roomName
            binding.room = room
            PeldavikCore.getDataStore().addOrUpdate(room)
            EventBus.getDefault()
                .post(MainActivity.NeedRefresh(false, "$localClassName update room name"))
        }
    }

    @Subscribe
    fun uploadEvent(event: UploadEvent) {
        // Events for other rooms, and events without a comment, are ignored because a null roomId
        // never equals room.id.
        if (event.peldavikComment?.roomId == room.id) {
            if (event.isUploading) {
                val comment = event.peldavikComment!!
                when (comment.type) {
                    PeldavikComment.Type.IMAGE, PeldavikComment.Type.VIDEO -> {
                        // findViewHolderForAdapterPosition returns null for rows that are not laid
                        // out, so only visible rows get progress updates.
                        findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                            mAdapter.getPosition(comment)
                        )?.let { holder ->
                            (holder as HolderMedia).binding.run {
                                // Progress runs up to 100; the row shows as uploading until it
                                // reaches exactly 100.
                                isUploading = comment.progress != 100
                                progress = comment.progress
                            }
                        }
                    }
                    PeldavikComment.Type.FILE -> {
                        findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                            mAdapter.getPosition(comment)
                        )?.let { holder ->
                            (holder as HolderBerkas).binding.run {
                                isUploading = comment.progress != 100
                                progress = comment.progress
                            }
                        }
                    }
                    PeldavikComment.Type.AUDIO -> {
                        findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                            mAdapter.getPosition(comment)
                        )?.let { holder ->
                            (holder as HolderAudio).binding.run {
                                isUploading = comment.progress != 100
                                progress = comment.progress
                            }
                        }
                    }
                    PeldavikComment.Type.REPLY -> {
                        findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                            mAdapter.getPosition(comment)
                        )?.let { holder ->
                            (holder as HolderReply).binding.run {
                                isInProgress = comment.progress != 100
                                progress = comment.progress
                            }
                        }
                    }
                    else -> {
                    }
                }
            } else if (event.isSuccess) {
                // A finished upload replaces the pending row and scrolls it to the top of the list
                // with no offset.
                event.peldavikComment?.let {
                    mAdapter.addOrUpdate(it)
                    mLayoutManager.scrollToPositionWithOffset(
                        mAdapter.getPosition(it),
                        0
                    )
                }
            } else if (event.isError) {
                val throwable = event.exception
                if (throwable != null && !(throwable is UserCancelledUploadException))
                    when (throwable) {
                        is UploadError -> {
                        }
                    }
                val comment = event.peldavikComment
                if (comment != null) {
                    // Only media rows have their progress reset, but the comment is removed for
                    // every type, and the same snackbar shows for user cancellation and for
                    // failures.
                    if (comment.type == PeldavikComment.Type.VIDEO || comment.type == PeldavikComment.Type.IMAGE) {
                        findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                            mAdapter.getPosition(comment)
                        )?.let { holder ->
                            (holder as HolderMedia).binding.run {
                                isUploading = false
                                progress = 0
                            }
                        }
                    }
                    mAdapter.remove(comment)
                    Snackbar.make(
                        binding.root,
                        getString(R.string.chatroom_upload_cancel),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            } else if (event.isComplete) {
            }
        }
    }

    @Subscribe
    fun formEvent(form: FormExtras) {
        // The form state is written to the stored comment first, so rows bound later read it from
        // the data store; only a row that is currently attached is updated in place below.
        val comment = PeldavikCore.getDataStore().getComment(form.uniqueCommentId)
        comment.extras = JSONObject(Gson().toJson(form))
        PeldavikCore.getDataStore().update(comment)
        EventBus.getDefault().post(MainActivity.NeedRefresh(false, "$localClassName form extras"))

        val holder = findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
            mAdapter.getPosition(comment)
        )
        if (holder != null) {
            (holder as HolderForm).apply {
                extrasObject = JSONObject(Gson().toJson(form))
                val payload = Gson().fromJson(comment.extraPayload, FormPayload::class.java)
                val model = payload.content
                // The send button is enabled only when every form in the payload has been
                // submitted: with 3 forms and 2 submitted it stays disabled.
                val mandatory = model.forms.size
                (binding as ChatItemFormBinding).itemFrom.include.btnKirim.isEnabled =
                    form.submitedForm.size == mandatory
            }
        }
    }

    companion object {
        /**
         * Held in the companion object, so every ChatRoomActivity instance shares this room and
         * member list; opening another chat room overwrites them for any instance still alive.
         */
        private var roomMember = arrayListOf<PeldavikRoomMember>()

        private var room = PeldavikChatRoom()
    }
}
