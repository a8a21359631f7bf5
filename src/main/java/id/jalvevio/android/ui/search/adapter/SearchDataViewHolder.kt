/*
 * Fills one search result row. A contact shows its full name. A room shows its name, a pinned flag
 * from its options and its last non-attachment message. Each case-insensitive occurrence of the
 * query is coloured when a query is given. The avatar thumbnail loads through Glide with a default
 * placeholder, and a row click reports the contact or room to the adapter's listener.
 */
package id.jalvevio.android.ui.search.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemSearchDataBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.domain.models.search.MainSearch

import java.util.Locale
import java.util.regex.Pattern

import org.jetbrains.anko.sdk27.coroutines.onClick

class SearchDataViewHolder(val view: View): BindingViewHolder<ItemSearchDataBinding>(view) {
    fun bind(data: MainSearch, listener: SearchAdapter.Listener, query: String?) {
        binding.query = query
        if (data.is_contact) {
            binding.isContact = true
            binding.pinned = false
            // Only a non-blank query is highlighted; otherwise the plain name is set.
            if (query != null && query.isNotEmpty() && query.isNotBlank()) {
                // Throws if contact or its fullname is null.
                binding.tvContactName.text = highlight(data.contact?.fullname!!, query)
            } else {
                binding.tvContactName.text = data.contact?.fullname
            }
        } else {
            binding.chatRoom = data.chat_room
            binding.isContact = false
            // Read from the room's options under "is_pinned" with false as the default; the value
            // is null when the room or its options are null.
            binding.pinned = data.chat_room?.options?.optBoolean("is_pinned", false)
            if (query != null && query.isNotEmpty() && query.isNotBlank()) {
                data.chat_room?.name?.let {
                    binding.tvContactName.text = highlight(it, query)
                }
                // Attachment comments are not highlighted, and tvLastcomment is not set here for
                // them.
                data.chat_room?.lastComment?.let { comment ->
                    if (!comment.isAttachment()) {
                        binding.tvLastcomment.text = highlight(comment.message, query)
                    }
                }
            } else {
                binding.tvContactName.text = data.chat_room?.name
            }
        }

        // Uses the contact's avatar_url or the room's avatarUrl; the placeholder shows until the
        // image loads.
        Glide.with(binding.root.context)
                .load(
                        if (data.is_contact) PeldavikFileUtil.getThumbnailURL(data.contact?.avatar_url) else PeldavikFileUtil.getThumbnailURL(
                                data.chat_room?.avatarUrl)
                )
                .placeholder(R.drawable.default_avatar)
                .into(binding.ivContactAvatar)

        binding.root.onClick {
            if (data.is_contact) {
                listener.onContactClick(data.contact!!)
            } else {
                listener.onRoomClick(data.chat_room!!)
            }
        }
    }

    private fun highlight(baseText: String, textToHighlight: String): SpannableStringBuilder {
        // Both strings are lower-cased with the default locale and the query is quoted, so regex
        // characters in it match literally. Example: "ann" in "Joanna" matches offsets 2 to 5, and
        // those offsets colour the original text.
        val builder = SpannableStringBuilder(baseText)
        // Case-insensitive literal match of the query inside the text
        val i = Pattern.compile(Pattern.quote(textToHighlight.toLowerCase(Locale.getDefault())))
                .matcher(baseText.toLowerCase(Locale.getDefault()))
        // Each non-overlapping match gets its own colour span.
        while (i.find()) {
            builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.colorAccentBlue)),
                    i.start(),
                    i.end(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return builder
    }
}
