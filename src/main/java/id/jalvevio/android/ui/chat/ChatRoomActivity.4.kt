package id.jalvevio.android.ui.chat

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.zenrovio.mojitokcore.schema.event.MJTStickerInfo
import com.zenrovio.mojitokuikit.ui.MJTBaseFragment
import com.zenrovio.mojitokuikit.ui.MJTRTSFragment
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityChatRoomBinding
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter
import id.jalvevio.android.ui.chat.mention.adapter.MentionAdapter
import id.jalvevio.android.utils.ChatScrollListener
import id.jalvevio.android.utils.autolink.AutoLinkTextView
import id.jalvevio.android.utils.autolink.MODE_MENTION
import id.jalvevio.android.utils.autolink.MODE_URL
import id.jalvevio.android.utils.keyboard.OnKeyboardVisibilityListener
import id.jalvevio.android.utils.newsticker.ZenrovioSetting
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import id.jalvevio.domain.models.story.ReplyStoryDetail
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Images
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Origin
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W300
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W408
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class ChatRoomActivity : JalveVioActivity<ActivityChatRoomBinding>(),
    OnKeyboardVisibilityListener, ChatSelectionActionMode.ChatActionModeCallback,
    ChatRoomAdapter.Listener, ChatPanelListener, ChatScrollListener.Listener,
    PeldavikChatRoomEventHandler.StateListener,
    MentionAdapter.Listener, PortMessageReceiver.BroadcastListener {

    companion object {
        /**
         * Shared by every instance of this activity. The pin bar and comment text views read room
         * and roomMember, so they must hold the current room before setup runs.
         */
        var room = PeldavikChatRoom()
        var roomMember : ArrayList<PeldavikRoomMember> = arrayListOf()
    }

    private var pinnedChat : PeldavikComment? = null
    private var mjtBaseFragment: MJTBaseFragment? = null
    private var mjtRTSFragment: MJTRTSFragment? = null

    private fun setupPinChat() {
        binding.btnUnpinChat.onClick {
            showCustomDialog(
                getString(R.string.text_confirmation),
                getString(R.string.text_confirm_pinchat),
                getString(R.string.text_cancel),
                getString(R.string.text_unpin),
                deleteChatRoom
            )
        }

        binding.viewPinChat.onClick {
            pinnedChat?.let {
                // The pinned comment is not loaded yet: load messages until it is reached
                if (mAdapter.getPosition(it) == -1) {
                    // The dialog is shown before the load starts. The load runs from the last
                    // adapter item up to the pinned comment.
                    caProgress.showCustomDialogForPinMessages(this@ChatRoomActivity)
                    vm.loadUntilComment(mAdapter.getItem(mAdapter.itemCount - 1), it)
                } else {
                    highlightComment(mAdapter.getPosition(it))
                    // An offset of 1 puts the pinned comment just below the top edge instead of
                    // scrolling only until it is visible.
                    mLayoutManager.scrollToPositionWithOffset(mAdapter.getPosition(it), 1)
                }
            }
        }

        binding.textView22.apply {
            setMentionModeColor(ContextCompat.getColor(binding.root.context, R.color.colorAccentBlue))
            setRoomMember(roomMember)
            addAutoLinkMode(MODE_MENTION, MODE_URL)
            onAutoLinkClick { autoLinkItem ->
                if (autoLinkItem.mode == MODE_MENTION) {
                    onMentionClick(autoLinkItem.originalText)
                } else {
                    // Only link text is trimmed. Mention text is passed on unchanged.
                    onLinkClick(autoLinkItem.originalText.trim())
                }
            }
        }

        // Channels never request a pinned chat. While pinnedChat is null, tapping the pin view
        // does nothing.
        if (!room.isChannel) {
            vm.getPinChat(room.id)
        }
    }

    private fun setZenrovioSticker() {
        // Zenrovio login is skipped when there is no current user.
        caUser()?.let {
            ZenrovioSetting.login(it.id.toString())
        }

        baseStickerClickViewModel.getMjtStickerInfo().observe(this, Observer<MJTStickerInfo> { mjtStickerInfo ->
            val image = Images()
            image.w300 = W300(mjtStickerInfo.url)
            image.w408 = W408(mjtStickerInfo.url)
            image.origin = Origin(mjtStickerInfo.url)
            sendSticker(
                Sticker(mjtStickerInfo.url, "", "", "", mjtStickerInfo.url, image))
        })

        // replace() swaps out any fragment already in the container, so calling this again does
        // not stack copies.
        mjtBaseFragment = MJTBaseFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mjt_fragment_container, mjtBaseFragment!!)
            .commit()

        mjtRTSFragment = MJTRTSFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mjt_rts_fragment_container, mjtRTSFragment!!)
            .commit()

    }

    /**
     * This uses the same mention and URL setup as the pin text view above, but for one comment
     * view.
     */
    private fun setupMentionUrl(tv_comment: AutoLinkTextView) {
        tv_comment.setMentionModeColor(ContextCompat.getColor(binding.root.context, R.color.colorAccentBlue))
        tv_comment.setRoomMember(roomMember)
        tv_comment.addAutoLinkMode(MODE_MENTION, MODE_URL)

        tv_comment.onAutoLinkClick { autoLinkItem ->
            if (autoLinkItem.mode == MODE_MENTION) {
                onMentionClick(autoLinkItem.originalText)
            } else {
                onLinkClick(autoLinkItem.originalText.trim())
            }
        }
    }

    private fun handleExtraReplyStory() {
        // Without this extra, nothing is sent.
        val data = intent.getParcelableExtra<ReplyStoryDetail>("extra_reply_story")
        data?.let {
            val payload = JSONObject()
            payload.put("id", it.story.id)
                .put("user_id", it.story.userId)
                .put("fullname",  it.story.fullname)
                .put("stored_filename",  it.story.storedFilename)
                .put("thumbnail_url",  it.story.thumbnailUrl)
                .put("public_url", it.story.publicUrl)
            // The story fields travel as the payload of a custom "reply_story" message.
            val comment = PeldavikComment.generateCustomMessage(
                    room.id,
                    it.message,
                    "reply_story",
                    payload
                )
            vm.sendComment(room, comment)
        }
    }

    private fun getAccountInfo() {
        // The profile lookup only runs for one-to-one rooms.
        if (room.isChannel || room.isGroup) return
        vmContact.getProfileByEmail(room)
    }
}
