/*
 * Binds a chat message that carries a link into a list row, using the outgoing bubble (`linkTo`)
 * when the comment is the user's own and the incoming bubble (`linkFrom`) otherwise. `bind` first
 * fills the shared binding variables such as selection, time and forwarded flag. It then extracts
 * URLs from the message text, asks the URL scraper for preview data on an IO thread, and writes
 * the title, description and first image into the chosen bubble on the main thread. The single
 * `previewSubscription` field carries that request across binds, so a recycled holder drops its
 * old request before starting a new one. Clicks are forwarded to the adapter listener, and
 * `getItemDetails` exposes the bound comment to the selection tracker.
 */
package id.jalvevio.android.ui.chat.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikUrlScraper
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ChatItemLinkBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.utils.DateUtil
import id.jalvevio.android.utils.autolink.AutoLinkTextView
import id.jalvevio.android.utils.autolink.MODE_MENTION
import id.jalvevio.android.utils.autolink.MODE_URL
import org.jetbrains.anko.sdk27.coroutines.onClick
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.Subscription

class HolderLink(val view: View, private val listener: ChatRoomAdapter.Listener) : BindingViewHolder<ChatItemLinkBinding>(view) {

    /**
     * Holds the preview request started by the latest `bind`; it is replaced on every bind.
     */
    private var previewSubscription: Subscription? = null

    fun bind(
        data: PeldavikComment,
        tracker: SelectionTracker<PeldavikComment>,
        listener: ChatRoomAdapter.Listener,
        chatRoomActivity: ChatRoomActivity
    ) {
        // Cancels the previous request first, so a slow preview for an earlier comment cannot land
        // in this recycled row and show another message's title or image.
        previewSubscription?.unsubscribe()
        val selected = tracker.isSelected(data)
        val extras =
            if (data.extras != null) {
                data.extras
            } else {
                null
            }
        binding.apply {
            layoutLink.isSelected = selected
            this.selected = selected
            layoutLink.isSelected = data.isHighlighted
            comment = data
            room = ChatRoomActivity.room
            // Reads `is_forwarded` from the extras JSON and defaults to false when the key is
            // absent; it becomes null when the comment has no extras at all.
            forwarded = extras?.optBoolean("is_forwarded", false)
            dateOfMessage.text = DateUtil().toFullDateNewDesign(data.time, data.time.time)
            // state 5 is shown as a failed message
            chattime = if (data.state == 5) {
                root.context.getString(R.string.txt_failed)
            } else
                DateUtil().getTimeStringFromDate(data.time)
        }
        if (data.isMyComment) {
            val urls = PeldavikTextUtil.extractUrl(data.message)
            val scraper = PeldavikUrlScraper.getInstance()
            // `doOnNext` stamps the requested URL onto the preview. `subscribeOn` runs the
            // scraping on the IO scheduler, and `observeOn` hands the result back to the main
            // thread so the views can be updated.
            previewSubscription = scraper.generatePreviewData(urls[0])
                .doOnNext { previewData -> previewData.url = urls[0] }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { previewData ->
                        with(binding) {
                            linkTo.linkTitle.text = previewData.title
                            linkTo.linkDesc.text = previewData.description
                            // The thumbnail is loaded only when the preview has images. Glide
                            // center-crops it, rounds it with a 10-pixel radius, and shows the
                            // link icon both while loading and on failure.
                            if (previewData.images.isNotEmpty()) {
                                Glide.with(root.context)
                                    .load(previewData.images[0].source)
                                    .dontAnimate()
                                    .transform(CenterCrop(), RoundedCorners(10))
                                    .placeholder(R.drawable.base_ic_link)
                                    .error(R.drawable.base_ic_link)
                                    .into(linkTo.linkThumbnail)
                            }
                        }
                    },
                    {
                        // Preview failures are only printed, so the bubble keeps the text already
                        // bound.
                        it.printStackTrace()
                    }
                )

            // The thumbnail and preview area open `data.urls[0]`, taken from the comment's own URL
            // list rather than from the `urls` extracted above.
            binding.linkTo.linkThumbnail.onClick {
                listener.onLinkClick(data.urls[0])
            }
            binding.linkTo.linearLayout4.onClick {
                listener.onLinkClick(data.urls[0])
            }
            setupMentionUrl(binding.linkTo.chatText)
        } else {
            val urls = PeldavikTextUtil.extractUrl(data.message)
            val scraper = PeldavikUrlScraper.getInstance()
            previewSubscription = scraper.generatePreviewData(urls[0])
                .doOnNext { previewData -> previewData.url = urls[0] }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { previewData ->
                        with(binding) {
                            linkFrom.linkTitle.text = previewData.title
                            linkFrom.linkDesc.text = previewData.description
                            if (previewData.images.isNotEmpty()) {
                                Glide.with(root.context)
                                    .load(previewData.images[0].source)
                                    .dontAnimate()
                                    .transform(CenterCrop(), RoundedCorners(10))
                                    .placeholder(R.drawable.base_ic_link)
                                    .error(R.drawable.base_ic_link)
                                    .into(linkFrom.linkThumbnail)
                            }
                        }
                    },
                    {
                        it.printStackTrace()
                    }
                )
            binding.linkFrom.linkThumbnail.onClick {
                listener.onLinkClick(data.urls[0])
            }
            binding.linkFrom.linearLayout4.onClick {
                listener.onLinkClick(data.urls[0])
            }
            // Only incoming bubbles wire avatar and sender-name clicks; the sender name and the
            // phone number both report a bubble-name click.
            binding.imgChatAvatar.onClick {
                listener.onAvatarClick(data)
            }
            binding.linkFrom.tvSender.onClick {
                listener.onBubbleNameClick(data)
            }
            binding.linkFrom.tvPhonenumber.onClick {
                listener.onBubbleNameClick(data)
            }
            setupMentionUrl(binding.linkFrom.chatText)
        }
        // Text size is applied to the views of both bubbles, whichever one this comment shows.
        chatRoomActivity.setTextSize(listOf(binding.linkFrom.chatText, binding.linkFrom.tvSender, binding.linkFrom.tvPhonenumber))
        chatRoomActivity.setTextSize(listOf(binding.linkTo.chatText))
    }

    /**
     * Sets the `showDate` binding variable; the adapter decides when the date header appears.
     */
    fun setNeedToShowDate(showDate: Boolean) {
        binding.showDate = showDate
    }

    /**
     * Gives the selection library the bound comment as the key and the holder's current adapter
     * position.
     */
    fun getItemDetails() = object : ItemDetailsLookup.ItemDetails<PeldavikComment>() {
        override fun getSelectionKey(): PeldavikComment? = binding.comment

        override fun getPosition(): Int = adapterPosition
    }

    /**
     * Colors mentions with the accent blue and links the room members for mention matching. Clicks
     * use the constructor's `listener`, not the one passed to `bind`: a mention sends its original
     * text, and a URL sends its trimmed text.
     */
    private fun setupMentionUrl(tvMessage: AutoLinkTextView) {
        tvMessage.mentionModeColor = ContextCompat.getColor(
            binding.root.context, R.color.colorAccentBlue
        )
        tvMessage.roomMember = ChatRoomActivity.roomMember
        tvMessage.addAutoLinkMode(MODE_MENTION, MODE_URL)
        tvMessage.onAutoLinkClick {
            if (it.mode == MODE_MENTION) listener.onMentionClick(it.originalText)
            else listener.onLinkClick(it.originalText.trim())
        }
    }
}
