/*
 * Displays a list of StoryDetail.User entries in a RecyclerView, inflating one
 * StoryItemUserSeenBinding row per user and handing each user to SeenUserViewHolder to bind.
 */
package id.jalvevio.android.ui.story.read.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.databinding.StoryItemUserSeenBinding
import id.jalvevio.domain.models.story.StoryDetail

internal class SeenUserAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listData : List<StoryDetail.User> = emptyList()

    /**
     * Replaces the whole list and redraws every row without diffing, so callers must pass the full
     * current list each time.
     */
    fun setData(listData: List<StoryDetail.User>) {
        this.listData = listData
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = StoryItemUserSeenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeenUserViewHolder(binding)
    }

    override fun getItemCount(): Int = listData.size

    /**
     * The cast holds because onCreateViewHolder only ever returns a SeenUserViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SeenUserViewHolder).bind(listData[position])
    }
}
