/*
 * Binds one account row: it sets the data-bound account and selected flag, sends taps and long
 * presses to the listener, and then highlights the query inside the name.
 */
package id.jalvevio.android.ui.discover.adapter

import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.databinding.DiscoverAccountItemBinding
import id.jalvevio.android.utils.TextUtils
import id.jalvevio.domain.models.OtherUser

class DiscoverAccountItemViewHolder(
    val binding: DiscoverAccountItemBinding,
    val listener: DiscoverAccountAdapter.ClickItemListener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(account: OtherUser, query: String, selected: Boolean) {
        binding.account = account
        binding.selected = selected
        binding.root.setOnClickListener {
            listener.onDiscoverItemClick(account)
        }
        binding.root.setOnLongClickListener {
            listener.onDiscoverItemLongClick(account)
            // Returning true consumes the long press, so no click follows it.
            true
        }
        // Pending binding writes are applied now, so they land before the highlight is set on
        // tvName below.
        binding.executePendingBindings()

        TextUtils.setSpannableHighlightText(account.fullname, query, binding.tvName)
    }
}
