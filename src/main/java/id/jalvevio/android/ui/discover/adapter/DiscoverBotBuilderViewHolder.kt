/*
 * View holder for the bot-builder entry in the discover list: bind flushes pending data-binding
 * work, then sends any tap on the whole item to the adapter listener's onAddBotBuilderClick.
 */
package id.jalvevio.android.ui.discover.adapter

import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.databinding.DiscoverBotBuilderItemBinding

import org.jetbrains.anko.sdk27.coroutines.onClick

class DiscoverBotBuilderViewHolder(
    val binding: DiscoverBotBuilderItemBinding,
    val listener: DiscoverAccountAdapter.ClickItemListener
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        binding.apply {
            executePendingBindings()

            binding.root.onClick {
                listener.onAddBotBuilderClick()
            }
        }
    }
}
