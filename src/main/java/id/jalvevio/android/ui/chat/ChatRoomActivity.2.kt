package id.jalvevio.android.ui.chat

import android.widget.FrameLayout
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenrovio.mojitokuikit.ui.MJTBaseFragment
import com.zenrovio.mojitokuikit.ui.MJTRTSFragment
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler
import com.vanniktech.emoji.EmojiPopup
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.databinding.ActivityChatRoomBinding
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter
import id.jalvevio.android.ui.chat.mention.adapter.MentionAdapter
import id.jalvevio.android.utils.ChatScrollListener
import id.jalvevio.android.utils.keyboard.OnKeyboardVisibilityListener
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import id.jalvevio.domain.models.OtherUser
import java.util.ArrayList
import kotlin.Pair

class ChatRoomActivity : JalveVioActivity<ActivityChatRoomBinding>(),
    OnKeyboardVisibilityListener,
    ChatSelectionActionMode.ChatActionModeCallback,
    ChatRoomAdapter.Listener,
    ChatPanelListener, ChatScrollListener.Listener, PeldavikChatRoomEventHandler.StateListener, MentionAdapter.Listener,
    PortMessageReceiver.BroadcastListener {

    private var trackingManager: TrackingManager? = null
    private var countupStartTime:Long = 0L
    private var TimeBuff:Long = 0L
    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException, so
     * no code may use it before it is set up.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    /**
     * Also lateinit, so the same assign-before-use rule applies.
     */
    private lateinit var smoothScroller: LinearSmoothScroller
    private var emojiPopup: EmojiPopup? = null
    private var inReplyMode: Boolean = false
    private var isKeyboardShown: Boolean = false
    private var mAdapter: ChatRoomAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    private var mentionAdapter: MentionAdapter? = null
    private var roomEventHandler: PeldavikChatRoomEventHandler? = null
    private var selectedComment: PeldavikComment? = null
    private var tracker: SelectionTracker<PeldavikComment>? = null
    /**
     * Starts as an empty, non-null list, so callers can add to it or iterate it without a null
     * check. commentsList, by contrast, is null until assigned.
     */
    private var selectedChat: ArrayList<PeldavikComment> = ArrayList()
    private var commentsList: ArrayList<PeldavikComment>? = null
    private var mentionUser: ArrayList<Pair<String, String>>? = null
    private var user: UserActivity? = null
    private var otherUser: OtherUser? = null

    /**
     * The backing property is private, so Kotlin generates no public accessor. This getter and the
     * setter below are the only way other classes can reach it.
     */
    fun getOtherUser(): OtherUser? {
        return otherUser
    }

    fun setOtherUser(otherUser: OtherUser?) {
        this.otherUser = otherUser
    }
    private var mjtRTSFragment: MJTRTSFragment? = null


    /**
     * Returns null until setMjtRTSFragment has been called with a fragment.
     */
    fun getMjtRTSFragment(): MJTRTSFragment? {
        return mjtRTSFragment
    }

    fun setMjtRTSFragment(mjtRTSFragment: MJTRTSFragment?) {
        this.mjtRTSFragment = mjtRTSFragment
    }

    private var mjtBaseFragment: MJTBaseFragment? = null


    fun getMjtBaseFragment(): MJTBaseFragment? {
        return mjtBaseFragment
    }

    fun setMjtBaseFragment(mjtBaseFragment: MJTBaseFragment?) {
        this.mjtBaseFragment = mjtBaseFragment
    }

}
