package id.jalvevio.android.ui.chat

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.zenrovio.mojitokuikit.ui.MJTBaseFragment
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityChatRoomBinding
import id.jalvevio.android.ui.chat.adapter.ChatItemDetailsLookup
import id.jalvevio.android.ui.chat.adapter.ChatKeyProvider
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter
import id.jalvevio.android.ui.chat.bottomsheet.adapter.ChatAttachmentPagerAdapter
import id.jalvevio.android.ui.chat.bottomsheet.fragment.ChatAttachmentFragment
import id.jalvevio.android.ui.chat.mention.adapter.MentionAdapter
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.utils.ChatScrollListener
import id.jalvevio.android.utils.keyboard.OnKeyboardVisibilityListener
import id.jalvevio.android.utils.portsip.CallUtils
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import id.jalvevio.android.utils.portsip.util.CallManager
import org.greenrobot.eventbus.EventBus

class ChatRoomActivity : JalveVioActivity<ActivityChatRoomBinding>(),
    OnKeyboardVisibilityListener, ChatSelectionActionMode.ChatActionModeCallback,
    ChatRoomAdapter.Listener, ChatPanelListener, ChatScrollListener.Listener,
    PeldavikChatRoomEventHandler.StateListener, MentionAdapter.Listener,
    PortMessageReceiver.BroadcastListener {

    var isKeyboardShown: Boolean = false

    private var pinnedChat: PeldavikComment? = null
    private var actionModeCallback: ChatSelectionActionMode? = null
    private var actionMode: ActionMode? = null

    lateinit var smoothScroller: LinearSmoothScroller
    lateinit var mLayoutManager: LinearLayoutManager

    lateinit var mAdapter: ChatRoomAdapter

    private var eventSubscribed = false

    private lateinit var roomEventHandler: PeldavikChatRoomEventHandler

    lateinit var tracker: SelectionTracker<PeldavikComment>
    private val selectedChat = ArrayList<PeldavikComment>()

    private var state: Parcelable? = null // instance state restore

    var audioPlaying: PeldavikComment? = null
    var commentsList: ArrayList<PeldavikComment>? = null

    private val peldavikAccount: PeldavikAccount = PeldavikCore.getPeldavikAccount()

    /* PERMISSION */
    private val docPermissionOption = QuickPermissionsOptions()

    private fun checkAutoDownload(listComment: List<PeldavikComment>) {
        if (prefs.getBooleanValue("auto_download", false)) {
            // The download runs only after both storage permissions are granted, and only when
            // auto_download is on.
            runWithPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                options = docPermissionOption
            ) {
                downloadAllMedia(listComment)
            }
        }
    }

    private fun downloadAllMedia(listComment: List<PeldavikComment>) {
        // Replies are kept alongside attachments, so they are handed to saveFiles too.
        val mediaComments = listComment.filter { it.isAttachment || it.type == PeldavikComment.Type.REPLY }
        vm.saveFiles(mediaComments)
    }

    /**
     * Marks the room read up to the latest sent comment; the main screen is refreshed only if the
     * room still counted unread messages.
     */
    private fun notifyLatestRead() {
        val latestSentComment = mAdapter.getLatestSentComment()
        if (latestSentComment != null) {
            PeldavikPusherApi.getInstance().markAsRead(room.id, latestSentComment.id)
            if (room.unreadCount > 0) {
                EventBus.getDefault().post(MainActivity.NeedRefresh(false, "$localClassName mark read"))
            }
        }
    }

    private fun setupViewPager() {
        // 202dp in pixels
        val heightPx = (202 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val adapter = ChatAttachmentPagerAdapter(supportFragmentManager)
        adapter.addFrag(ChatAttachmentFragment().newInstance(room), "Attachment")
        adapter.addFrag(MJTBaseFragment.newInstance(heightPx), "Zenrovio Sticker")
        // With two pages, a limit of 2 keeps both fragments alive when switching tabs.
        binding.bottomSheet.bottomAttachment.offscreenPageLimit = 2
        binding.bottomSheet.bottomAttachment.adapter = adapter
    }

    private fun setupChatBackground() {
        val wallpaper = prefs.getStringValue("user_wallpaper", "default")
        if (wallpaper == "default") {
            if (prefs.getBooleanValue("darkmode", false)) {
                window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_chatroom_main_dark))
            } else {
                window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_chatroom_main))
            }
        } else {
            Glide.with(this).load(Uri.parse(wallpaper)).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    window.setBackgroundDrawable(resource)
                }
            })
        }
    }

    private fun setupRecyclerView() {
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        // reverseLayout puts adapter position 0 at the bottom edge, next to the input panel.
        mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        binding.bottomSheet.rvChatRoom.itemAnimator = null

        val rvChatRoom = binding.bottomSheet.rvChatRoom
        mAdapter = ChatRoomAdapter(this, this, supportFragmentManager)
        rvChatRoom.setHasFixedSize(true)
        rvChatRoom.setItemViewCacheSize(20)
        rvChatRoom.isDrawingCacheEnabled = true
        rvChatRoom.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_AUTO
        rvChatRoom.layoutManager = mLayoutManager
        rvChatRoom.adapter = mAdapter

        tracker = SelectionTracker.Builder<PeldavikComment>(
            "chat-selection",
            binding.bottomSheet.rvChatRoom,
            ChatKeyProvider(mAdapter),
            ChatItemDetailsLookup(binding.bottomSheet.rvChatRoom),
            StorageStrategy.createParcelableStorage(PeldavikComment::class.java)
        ).build()

        // Rebuilds selectedChat from the tracker on every change, so it always mirrors the current
        // selection.
        tracker.addObserver(object : SelectionTracker.SelectionObserver<PeldavikComment>() {
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                selectedChat.clear()
                selectedChat.addAll(tracker.selection)
                // Opens the action mode only on the first selection; the null check stops a second
                // mode from stacking on later additions.
                if (tracker.hasSelection() && actionMode == null) {
                    actionModeCallback = ChatSelectionActionMode(this@ChatRoomActivity, this@ChatRoomActivity)
                    actionMode = startSupportActionMode(actionModeCallback!!)
                } else if (!tracker.hasSelection() && actionMode != null) {
                    actionMode?.finish()
                    actionMode = null
                } else {
                    // Reached when the selection changes while a mode is already open, or when
                    // nothing is selected and no mode exists; the safe call covers the case where
                    // no callback was ever created.
                    actionModeCallback?.updateChatList(tracker, room, otherUser, pinnedChat)
                }
            }
        })

        binding.bottomSheet.rvChatRoom.addOnScrollListener(ChatScrollListener(mLayoutManager, this))
        mAdapter.setTracker(tracker)

        // Swipe handling is set up only for groups that are not channels.
        if (room.isGroup && !room.isChannel) {
            setupChatSwipeController()
        }
        // A room without a last comment has no history, so neither the list nor the read receipt
        // is sent.
        if (room.lastComment != null) {
            mAdapter.setData(commentsList)
            notifyLatestRead()
        }
    }

    override fun onResume() {
        super.onResume()
        if (room.isGroup && !room.isChannel) {
            binding.txtStatus.text = getString(R.string.chatroom_member, room.memberCount)
        }
        // Restores the scroll position saved in onPause, so returning to the room keeps the place
        // in the list.
        if (state != null) {
            val rvChatRoom: RecyclerView = findViewById(R.id.rv_chat_room)
            rvChatRoom.layoutManager?.onRestoreInstanceState(state)
        }

        binding.linphoneMinimize.setInCall(CallManager.Instance().hasActiveSession())
        val btnRecord: ImageView = findViewById(R.id.btn_record)
        if (CallManager.Instance().hasActiveSession()) {
            btnRecord.visibility = View.GONE
        } else {
            btnRecord.visibility = View.VISIBLE
        }

        CallUtils.setIncallTime(binding.linphoneMinimize.inCallTime, prefs.getLongValue("portsip_lastcall_time", 0L))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) dismissNotification()
    }

    private fun dismissNotification() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // getActiveNotifications needs API 23, hence the version check in onResume; toInt keeps
        // only the low 32 bits of the room id.
        notificationManager.activeNotifications.forEach { notification ->
            if (notification.id == room.id.toInt()) notificationManager.cancel(room.id.toInt())
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the typing indicator so other members don't keep seeing it after the room leaves
        // the foreground.
        PeldavikPusherApi.getInstance().publishTyping(room.id, false)
        val rvChatRoom: RecyclerView = findViewById(R.id.rv_chat_room)
        state = rvChatRoom.layoutManager?.onSaveInstanceState() // save state here
        if (isKeyboardShown) {
            hideKeyboard()
        }
    }

    override fun onStart() {
        super.onStart()
        // Records which room is on screen while visible; onStop resets it to 0, meaning no room is
        // open.
        prefs.setValue("in_room_id", room.id)
    }

    override fun onStop() {
        super.onStop()
        prefs.setValue("in_room_id", 0L)
    }

    override fun onDestroy() {
        super.onDestroy()
        roomEventHandler.detach()
        unsubscriveEvent()
        audioPlaying?.playAudio()
        audioPlaying = null
    }

    private fun subscribeEvent() {
        PeldavikPusherApi.getInstance().subscribeChatRoom(room)
        // Presence is tracked only in one-to-one rooms, and never for the current user's own
        // email.
        if (!(room.isGroup)) {
            for (member in roomMember) {
                if (member.email != PeldavikCore.getPeldavikAccount().email) {
                    PeldavikPusherApi.getInstance().subscribeUserOnlinePresence(member.email)
                }
            }
        }
        eventSubscribed = true
    }

    /**
     * Shared by every instance of this activity; all room-dependent methods read these values.
     */
    companion object {
        var roomMember: ArrayList<PeldavikRoomMember> = ArrayList()
        var room = PeldavikChatRoom()
    }

}
