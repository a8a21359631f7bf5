/*
 * Fills one mention row with a member's name and avatar thumbnail, and routes taps on the row to
 * the adapter's Listener.
 */
package id.jalvevio.android.ui.chat.mention.adapter

import android.view.View

import com.bumptech.glide.Glide
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemMentionUserBinding
import id.jalvevio.android.ui.BindingViewHolder

import org.jetbrains.anko.sdk27.coroutines.onClick

class MentionViewHolder(val view: View) : BindingViewHolder<ItemMentionUserBinding>(view) {

    fun bind(data: PeldavikRoomMember, listener: MentionAdapter.Listener) {
        binding.tvContactName.text = data.username

        Glide
            .with(binding.root.context)
            .load(PeldavikFileUtil.getThumbnailURL(data.avatar))
            .placeholder(R.drawable.default_avatar)
            .into(binding.ivContactAvatar)

        // Set again on every bind, so a recycled row reports the member it currently shows rather
        // than an earlier one.
        binding.root.onClick {
            listener.onMemberClick(data)
        }
    }
}
