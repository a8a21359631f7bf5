/*
 * Binds one story viewer to a row of the seen-by list through data binding.
 */
package id.jalvevio.android.ui.story.read.adapter

import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.databinding.StoryItemUserSeenBinding
import id.jalvevio.domain.models.story.StoryDetail

/**
 * One row of the "seen by" sheet: the viewer's avatar, name and when they saw the story, all set
 * by the layout's bindings from the user.
 */
internal class SeenUserViewHolder(
    private val binding: StoryItemUserSeenBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(user: StoryDetail.User) {
        binding.user = user
        // Applies the binding at once rather than at the next frame, so a recycled row doesn't
        // briefly show the previous user.
        binding.executePendingBindings()
    }
}
