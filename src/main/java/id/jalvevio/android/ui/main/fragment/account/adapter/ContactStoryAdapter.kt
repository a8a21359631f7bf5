/*
 * Feeds a RecyclerView with story items, inflating an ItemStoryBinding for each row and handing
 * each item to a StoryItemViewHolder that reports taps to the given ClickListener. setData
 * replaces the whole list and redraws every row, so callers pass the full list each time.
 */
package id.jalvevio.android.ui.main.fragment.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.databinding.ItemStoryBinding
import id.jalvevio.domain.models.story.StoryItem

class ContactStoryAdapter(private val clickListener: ClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listStoryItem = mutableListOf<StoryItem>()

    fun setData(listStoryItem: List<StoryItem>) {
        // The cast keeps the caller's list object itself rather than a copy.
        this.listStoryItem = listStoryItem as MutableList<StoryItem>
        notifyDataSetChanged()
    }

    interface ClickListener {
        fun onClickStory(storyItem: StoryItem)
    }

    override fun getItemCount(): Int = listStoryItem.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemStoryBinding = ItemStoryBinding.inflate(LayoutInflater.from(parent.context))
        return StoryItemViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position always falls within getItemCount, so indexing the current list cannot overrun.
        val item = listStoryItem[position]
        (holder as StoryItemViewHolder).bind(item)
    }
}
