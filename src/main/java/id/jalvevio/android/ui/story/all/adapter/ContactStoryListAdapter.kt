/*
 * Shows story items in a RecyclerView, one StoryItemListViewHolder per row, and forwards row taps
 * to the ClickListener given at construction. setData replaces the whole list and redraws every
 * row, so callers pass the full list each time.
 */
package id.jalvevio.android.ui.story.all.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.databinding.ItemStoryListBinding
import id.jalvevio.domain.models.story.StoryItem

class ContactStoryListAdapter(
    private val clickListener: ClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listStoryItem = mutableListOf<StoryItem>()

    fun setData(listStoryItem: List<StoryItem>) {
        // The given list is kept itself, not copied; if it is not a MutableList at runtime, this
        // cast throws ClassCastException.
        this.listStoryItem = listStoryItem as MutableList<StoryItem>
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemStoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoryItemListViewHolder(binding, clickListener)
    }

    override fun getItemCount(): Int = listStoryItem.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds StoryItemListViewHolder, so this cast holds for
        // every row.
        holder as StoryItemListViewHolder
        holder.apply {
            bind(listStoryItem[position])
        }
    }

    interface ClickListener {
        fun onClickStory(storyItem: StoryItem)
    }

}
