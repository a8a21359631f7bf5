/*
 * Binds one story item to a row. It sets the binding's story variable, colours the avatar border
 * by seen state, and makes the whole row report that item to the listener.
 */
package id.jalvevio.android.ui.story.all.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemStoryListBinding
import id.jalvevio.domain.models.story.StoryItem
import org.jetbrains.anko.sdk27.coroutines.onClick

class StoryItemListViewHolder(
    private val binding: ItemStoryListBinding,
    private val listener: ContactStoryListAdapter.ClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(storyItem: StoryItem) {
        binding.apply {
            story = storyItem
            // Accent colour while isAllSeen is false, grey once it is true.
            imgAvatar.borderColor =
                if (!storyItem.isAllSeen)
                    ContextCompat.getColor(root.context, R.color.colorAccent)
                else
                    ContextCompat.getColor(root.context, R.color.md_grey_400)

            // Each bind replaces the row's click handler, so a recycled row reports the item it
            // now shows.
            root.onClick {
                listener.onClickStory(storyItem)
            }
        }
    }
}
