/*
 * Binds one history query to its row: it sets the layout's historyQuery variable, sends a row tap
 * to onHistoryItemClick and a delete-button tap to onHistoryDeleteClick, each passing the query
 * captured at bind time.
 */
package id.jalvevio.android.ui.discover.adapter

import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.databinding.DiscoverHistorySearchItemBinding

import org.jetbrains.anko.sdk27.coroutines.onClick

class SearchHistoryViewHolder(
    val binding: DiscoverHistorySearchItemBinding,
    val listener: DiscoverSearchHistoryAdapter.ClickItemListener
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(query: String) {
        binding.apply {
            executePendingBindings()

            historyQuery = query

            binding.root.onClick {
                listener.onHistoryItemClick(query)
            }

            btnDelete.onClick {
                listener.onHistoryDeleteClick(query)
            }
        }
    }
}
