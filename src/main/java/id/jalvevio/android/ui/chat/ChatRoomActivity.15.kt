package id.jalvevio.android.ui.chat

import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.ContactsContract
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import com.zenrovio.mojitokuikit.viewmodel.MJTStickerChoiceViewModel
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityChatRoomBinding
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter
import id.jalvevio.android.ui.chat.contact_info.ContactInfoViewModel
import id.jalvevio.android.ui.chat.mention.adapter.MentionAdapter
import id.jalvevio.android.ui.discover.DiscoverViewModel
import id.jalvevio.android.ui.main.ChatViewModel
import id.jalvevio.android.ui.webview.JalveVioWebviewActivity
import id.jalvevio.android.utils.ChatScrollListener
import id.jalvevio.android.utils.keyboard.OnKeyboardVisibilityListener
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.android.utils.portsip.util.Session
import id.jalvevio.android.utils.view.MentionUser
import id.jalvevio.android.utils.view.insertSpannableString
import id.jalvevio.domain.models.media.MediaBucketItem
import org.greenrobot.eventbus.Subscribe

class ChatRoomActivity : JalveVioActivity<ActivityChatRoomBinding>(), OnKeyboardVisibilityListener,
    ChatSelectionActionMode.ChatActionModeCallback,
    ChatRoomAdapter.Listener, ChatPanelListener, ChatScrollListener.Listener,
    PeldavikChatRoomEventHandler.StateListener, MentionAdapter.Listener,
    PortMessageReceiver.BroadcastListener {

    private lateinit var mAdapter: ChatRoomAdapter
    private lateinit var mentionAdapter: MentionAdapter
    private var state: Parcelable? = null

    internal val vm: ChatViewModel by viewModels()
    private val vmDiscover: DiscoverViewModel by viewModels()
    val vmContact: ContactInfoViewModel by viewModels()
    private val baseStickerClickViewModel: MJTStickerChoiceViewModel by viewModels()

    internal val handler = Handler(Looper.getMainLooper())
    private var commentHighlightTask: Runnable? = null
    private val portsipReceiver = PortMessageReceiver()
    private var listMentionShown = false
    private var mentionUser = ArrayList<Pair<String, String>>()
    private var user: UserActivity? = null

    companion object {
        /**
         * Shared by every instance of this activity. parseText reads both to filter mentions and
         * to decide whether mentions apply.
         */
        var roomMember: ArrayList<PeldavikRoomMember> = arrayListOf()
        var room: PeldavikChatRoom = PeldavikChatRoom()
    }

    private fun setupRvMention() {
        mentionAdapter = MentionAdapter(this)
        binding.bottomSheet.rvMention.run {
            adapter = mentionAdapter
        }
    }

    private fun insertMention(member: PeldavikRoomMember) {
        val formattedName = MentionUser(member.username).spannableString.toString()

        // Keeps the shown mention text paired with the member's email, so each mention in the
        // message can be mapped back to an address.
        val mention = formattedName to member.email
        mentionUser.also { it.add(mention) }

        replace(MentionUser(member.username).spannableString)
    }

    private fun replace(replaceText: CharSequence) {
        binding.bottomSheet.etChat.text!!.insertSpannableString(replaceText)
    }

    override fun onMemberClick(member: PeldavikRoomMember) {
        insertMention(member)
    }

    private fun parseText(str: String) {
        val spaces = str.split(Regex("[ \\.]"))
        for (space in spaces) {
            if (space.isNotEmpty() && space[0] == '@') {
                // A token starting with "@@" hides the list instead of searching.
                if (space.length > 1 && space[1] == '@') {
                    listMentionShown = false
                    binding.bottomSheet.showMention = false
                } else {
                    println(space)
                    val list = arrayListOf<PeldavikRoomMember>()
                    roomMember.forEach {
                        // The current user is never suggested as a mention target.
                        if (it.email != caUser()?.peldavik_email) {
                            // A lone "@" gives an empty query, which every username contains, so
                            // all members except the current user are offered. Matching ignores
                            // case.
                            if (it.username.contains(space.substring(1, space.length), true)) {
                                list.add(it)
                            }
                        }
                    }
                    if (list.isNotEmpty()) {
                        mentionAdapter.setData(list)
                        listMentionShown = true
                        // Mentions are only offered in group rooms that are not channels
                        binding.bottomSheet.showMention = room.isGroup() && !room.isChannel()
                    } else {
                        listMentionShown = false
                        binding.bottomSheet.showMention = false
                    }
                }

            } else {
                listMentionShown = false
                binding.bottomSheet.showMention = false
            }
        }
    }

    private fun checkIsContact(peldavikEmail: String): Boolean {
        // False when the member is not in the local store or its extras lack "is_contact".
        return PeldavikCore.getDataStore().getMember(peldavikEmail)?.let {
            it.extras.optBoolean("is_contact", false)
        } ?: false
    }

    private fun saveContact(name: String, number: String) {
        // Opens the system insert-contact screen prefilled with name and number. Nothing is saved
        // until the user confirms there.
        val intent = Intent(Intent.ACTION_INSERT).apply {
            type = ContactsContract.RawContacts.CONTENT_TYPE
            putExtra(ContactsContract.Intents.Insert.PHONE, number)
            putExtra(ContactsContract.Intents.Insert.NAME, name)
        }
        startActivity(intent)
    }

    private fun setupChatSwipeController() {
        // Swiping a chat row starts a reply to the comment at that adapter position.
        val swipeController = ChatSwipeController(this, object : SwipeControllerActions {
            override fun showReplyUI(position: Int) {
                onReplyComment(mAdapter.data[position] as PeldavikComment)
            }
        })
        ItemTouchHelper(swipeController).attachToRecyclerView(binding.bottomSheet.rvChatRoom)
    }

    private fun initPortsipReceiver() {
        val intentFilter = IntentFilter()
        // These action strings, spelling included, must match the broadcasting side exactly, or no
        // events arrive.
        intentFilter.addAction("PortSip.AndroidSample.Test.RegisterStatusChagnge")
        intentFilter.addAction("PortSip.AndroidSample.Test.CallStatusChagnge")
        intentFilter.addAction("PortSip.AndroidSample.Test.PRESENCEStatusChagnge")
        registerReceiver(portsipReceiver, intentFilter)
        // The listener is attached after registration, so a broadcast delivered in between finds
        // no listener.
        portsipReceiver.broadcastReceiver = this
    }

    override fun onBroadcastReceiver(intent: Intent?) {
        when {
            // Only call status changes are handled. Register and presence broadcasts are ignored.
            intent?.action.equals("PortSip.AndroidSample.Test.CallStatusChagnge") -> {
                // Falls back to -1 when the intent carries no "SessionID".
                val sessionId = intent?.getLongExtra("SessionID", -1)
                val callSession = CallManager.Instance().findSessionBySessionID(sessionId!!)
                when (callSession.state) {
                    // Connected and incoming calls mark the call bar active and hide the record
                    // button. Every other state restores it.
                    Session.CALL_STATE_FLAG.CONNECTED -> {
                        binding.linphoneMinimize.inCall = true
                        binding.bottomSheet.btnRecord.visibility = View.GONE
                    }
                    Session.CALL_STATE_FLAG.FAILED -> {
                        binding.linphoneMinimize.inCall = false
                        binding.bottomSheet.btnRecord.visibility = View.VISIBLE
                    }
                    Session.CALL_STATE_FLAG.CLOSED -> {
                        binding.linphoneMinimize.inCall = false
                        binding.bottomSheet.btnRecord.visibility = View.VISIBLE
                    }
                    Session.CALL_STATE_FLAG.INCOMING -> {
                        binding.linphoneMinimize.inCall = true
                        binding.bottomSheet.btnRecord.visibility = View.GONE
                    }
                    else -> {
                        binding.linphoneMinimize.inCall = false
                        binding.bottomSheet.btnRecord.visibility = View.VISIBLE
                    }
                }
            }
        }
    }


    private fun highlightComment(pos: Int) {
        (mAdapter.data[pos] as PeldavikComment).setHighlighted(true)
        mAdapter.notifyItemChanged(pos)
        // The highlight is cleared 1000 ms later on the main looper. The runnable is kept in
        // commentHighlightTask, and each call replaces the previous reference.
        commentHighlightTask = Runnable {
            (mAdapter.data[pos] as PeldavikComment).setHighlighted(false)
            mAdapter.notifyItemChanged(pos)
        }

        commentHighlightTask?.let { run -> handler.postDelayed(run, 1000) }
    }

    private fun openWebView(title: String, url: String, withThisClient: Boolean = true) {
        startActivity(
            JalveVioWebviewActivity.generateIntent(
                context = this,
                title = title,
                url = url,
                withThisClient = withThisClient
            )
        )
    }

    /**
     * EventBus subscriber. An empty selection sends nothing.
     */
    @Subscribe
    fun sendMediaEvent(event: SendMediaEvent) {
        val selectedMedia = event.selectedMedia
        if (selectedMedia.isNotEmpty()) {
            sendFileMessageV2(selectedMedia)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_chat_room

    override fun onChangeLastRead(lastReadCommentId: Long) {
    }

    data class SendMediaEvent(
        val selectedMedia: ArrayList<MediaBucketItem>
    )

    /**
     * Defaults ask for a remote refresh with an empty source label.
     */
    data class NeedUpdateComments(
        val withRemote: Boolean = true,
        val from: String = "",
    )
}
