/*
 * Shows one story row: it sets the story on the binding and colours the avatar border grey once
 * every story is seen, or accent otherwise.
 */
package id.jalvevio.android.ui.main.fragment.account.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemStoryBinding
import id.jalvevio.domain.models.story.StoryItem

import org.jetbrains.anko.sdk27.coroutines.onClick

class StoryItemViewHolder(private val binding: ItemStoryBinding,
                          internal val listener: ContactStoryAdapter.ClickListener) : RecyclerView.ViewHolder(binding.root) {

    fun bind(storyItem: StoryItem) {
        binding.story = storyItem
        binding.imgAvatar.setBorderColor(
                if (storyItem.isAllSeen) ContextCompat.getColor(binding.root.context, R.color.md_grey_400)
                else ContextCompat.getColor(binding.root.context, R.color.colorAccent)
        )
        // Each bind installs a new handler for the current item, so a recycled row reports the
        // story it now shows, not an earlier one.
        binding.root.onClick {
            listener.onClickStory(storyItem)
        }
    }
}
