package id.jalvevio.android.ui.chat

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityChatRoomBinding
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter
import id.jalvevio.android.ui.chat.adapter.HolderBerkas
import id.jalvevio.android.ui.chat.contact_info.ContactInfoActivity
import id.jalvevio.android.ui.chat.mention.adapter.MentionAdapter
import id.jalvevio.android.ui.media.MediaViewerActivity
import id.jalvevio.android.utils.ChatScrollListener
import id.jalvevio.android.utils.keyboard.OnKeyboardVisibilityListener
import id.jalvevio.android.utils.portsip.CallUtils
import id.jalvevio.android.utils.portsip.PortsipContext
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.android.utils.view.SpXEditText
import id.jalvevio.domain.models.media.FileManagerResponse
import org.jetbrains.anko.startActivity

class ChatRoomActivity : JalveVioActivity<ActivityChatRoomBinding>(),
    OnKeyboardVisibilityListener,
    ChatSelectionActionMode.ChatActionModeCallback,
    ChatRoomAdapter.Listener,
    ChatPanelListener,
    ChatScrollListener.Listener,
    PeldavikChatRoomEventHandler.StateListener,
    MentionAdapter.Listener,
    PortMessageReceiver.BroadcastListener {

    /**
     * Shared statically by every instance of this activity; reading either one before it has been
     * assigned throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var roomMember: ArrayList<PeldavikRoomMember>
        lateinit var room: PeldavikChatRoom
    }

    private lateinit var mAdapter: ChatRoomAdapter
    lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var trackingManager: TrackingManager
    private lateinit var user: UserActivity
    /**
     * Built during construction, so it receives the activity before onCreate has run.
     */
    private val portsip = PortsipContext(this)
    private val docPermissionOption = QuickPermissionsOptions()

    var isKeyboardShown = false
    private var shouldShowKeyboard = false
    private var targetEmail: String? = null

    override fun onImageClick(data: PeldavikComment) {
        // A failed send (-1) offers delete or resend; pending (0) and sending (1) items are not opened
        if (data.state == -1)
            MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme).setMessage(getString(R.string.chatroom_resend_chat_confirmation))
                .setNegativeButton(getString(R.string.delete)) { _, _ -> vm.deleteComment(data, pinnedChat)  }
                .setPositiveButton(getString(R.string.txt_yes)) { _, _ -> vm.resendFile(room, data)  }
                .show()
        else if (data.state != 0 && data.state != 1) {
            startActivity<MediaViewerActivity>(
                    "EXTRA_DATA" to data,
                    "from_chat" to true
                )
        }
    }

    override fun onDownload(data: PeldavikComment) {
        vm.downloadBerkas(data)
    }

    override fun onVideoClick(data: PeldavikComment) {
        // Same state handling as image clicks: a failed send offers delete or resend, and pending
        // or sending videos are not opened.
        if (data.state == -1)
            MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme).setMessage(getString(R.string.chatroom_resend_chat_confirmation))
                .setNegativeButton(getString(R.string.delete)) { _, _ -> vm.deleteComment(data, pinnedChat)  }
                .setPositiveButton(getString(R.string.txt_yes)) { _, _ -> vm.resendFile(room, data)  }
                .show()
        else if (data.state != 0 && data.state != 1) {
            startActivity<MediaViewerActivity>(
                    "EXTRA_DATA" to data,
                    "from_chat" to true
                )
        }
    }

    override fun onRepliedClick(data: PeldavikComment) {
        // Puts the replied message 1 pixel below the top of the list.
        mLayoutManager.scrollToPositionWithOffset(mAdapter.getPosition(data), 1)
    }

    override fun onFileClick(data: PeldavikComment) {
        // Any state other than a failed send downloads the file, including pending and sending
        // items.
        if (data.state != -1) {
            vm.downloadFile(data)
            // act3 is overwritten on every download, so each event carries only the latest
            // extension.
            user.act3 = "Download File ${data.extension}"
            trackingManager.addEventUserActivity(user)
        }
        else MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme).setMessage(getString(R.string.chatroom_resend_chat_confirmation))
                .setNegativeButton(getString(R.string.delete)) { _, _ -> vm.deleteComment(data, pinnedChat)  }
                .setPositiveButton(getString(R.string.txt_yes)) { _, _ -> vm.resendFile(room, data)  }
                .show()
    }

    override fun onAvatarClick(data: PeldavikComment) {
        // The avatar opens as a one-item media list. start_position 0 is the only valid index, and
        // navigation is hidden.
        startActivity<MediaViewerActivity>(
            "name" to data.sender,
            "start_position" to 0,
            "media_list" to arrayListOf(
                FileManagerResponse.FileManager(
                null,
                data.sender,
                null,
                "image",
                null,
                null,
                null,
                data.roomId,
                null,
                "media",
                data.sender,
                data.senderAvatar
            )
            ),
            "show_navigation" to false
        )
    }

    override fun onBubbleNameClick(data: PeldavikComment) {
        val email = data.senderEmail
        val isContact = checkIsContact(email)

        // The list starts with profile and chat. Voice call is added only while registered, and
        // add contact only for non-contacts. Each += makes a new array.
        var items = arrayOf(
            getString(R.string.chatroom_opt_open_profile, data.sender),
            getString(R.string.chatroom_opt_send_chat, data.sender)
        )

        if (CallManager.Instance().regist) {
            items += getString(R.string.chatroom_opt_voice_call, data.sender)
        }
        if (!isContact) {
            items += getString(R.string.chatroom_opt_add_contact)
        }
        // The tapped option is found by comparing its label with freshly formatted strings. Two
        // options with identical text would both match the first branch, and the order of branches
        // decides which one runs.
        val dialog = AlertDialog.Builder(this).apply {
            setItems(items) { _, which ->
                when (items[which]) {
                    getString(R.string.chatroom_opt_open_profile, data.sender) -> {
                        startActivity<ContactInfoActivity>(
                            "email" to data.senderEmail,
                            "name" to data.sender
                        )
                    }

                    getString(R.string.chatroom_opt_send_chat, data.sender) -> {
                        // Remembered before the room request starts.
                        targetEmail = data.senderEmail
                        vm.getOrCreateChatRoom(data.senderEmail)
                    }

                    getString(R.string.chatroom_opt_voice_call, data.sender) -> {
                        // Registration is checked again on tap, because it can change while the
                        // dialog is open.
                        if (CallManager.Instance().regist) {
                            portsip.setGroupUserWantToCall(data)
                            callUser(data.sender, data.senderEmail, data.senderAvatar)
                        }
                    }

                    getString(R.string.chatroom_opt_add_contact) -> {
                        // The phone number is derived from the sender's email.
                        saveContact(data.sender, CallUtils.getNumberFromEmail(data.senderEmail))
                    }
                }
            }
        }
        dialog.show()
    }

    private fun downloadFile(data: PeldavikComment) = runWithPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, options = docPermissionOption) {
        // Show download progress on the file bubble when the file is not stored locally yet
        if (PeldavikCore.getDataStore().getLocalPath(data.id) == null
            && !data.isAudio
        ) {
            // The holder is null when the row is off screen. The progress state is then skipped,
            // but the download still starts.
            val holder = findViewById<RecyclerView>(R.id.rv_chat_room)
                .findViewHolderForAdapterPosition(mAdapter.getPosition(data)) as HolderBerkas?
            if (holder != null) {
                // The bubble is reset to a fresh in-progress state at 0% before the download
                // begins.
                holder.binding.downloading = true
                holder.binding.downloaded = false
                holder.binding.downloadProgress = 0
            }
        }
        vm.downloadFile(data)
        user.act3 = "Download File ${data.extension}"
        trackingManager.addEventUserActivity(user)
    }

    override fun onSendSms(phone: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("sms:$phone")))
    }

    override fun onMentionClick(username: String) {
        val member = PeldavikCore.getDataStore().getMember(username)
        // An unknown username returns no member, and then nothing opens.
        if(null != member) {
            startActivity<ContactInfoActivity>(
                "email" to member.email,
                "name" to member.username
            )
        }
    }

    override fun onUrlClick(data: PeldavikComment) = TODO("Not yet implemented")

    override fun onLinkClick(url: String) {
        try {
            // ACTION_VIEW throws ActivityNotFoundException when no app can handle the URI. That
            // case is shown as a snackbar instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            val snackbar = Snackbar.make(
                binding.root,
                "Tidak ditemukan aplikasi yang sesuai untuk membuka link ini",
                Snackbar.LENGTH_SHORT
            )
            snackbar.show()
        }
    }

    private var isBottomsheetOpened = false
    private var pinnedChat: PeldavikComment? = null

    private fun showKeyboard() {
        // While the bottom sheet is open, the keyboard is not shown in this call. The flag records
        // the request and the sheet is hidden first.
        if (isBottomsheetOpened) {
            shouldShowKeyboard = true
            hideBottomsheet()
        }
        else {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // toggleSoftInput flips the keyboard's visibility, so calling it while the keyboard is
            // already visible hides it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            isKeyboardShown = true
            findViewById<ImageView>(R.id.btn_record).visibility = View.GONE
            findViewById<ImageView>(R.id.btn_camera).visibility = View.GONE
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The root view's window token is used so the keyboard hides whichever field has focus.
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        isKeyboardShown = false
        // Record and camera buttons are only shown while the input is empty
        findViewById<ImageView>(R.id.btn_record).visibility =
            if (findViewById<SpXEditText>(R.id.et_chat).text.isNullOrEmpty()) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.btn_camera).visibility =
            if (findViewById<SpXEditText>(R.id.et_chat).text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

}
