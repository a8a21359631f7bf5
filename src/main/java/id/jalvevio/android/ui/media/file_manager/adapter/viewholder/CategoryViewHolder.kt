/*
 * Shows one divider row in the grouped file list, turning the item's grouping key into the label
 * text held by the layout's data binding.
 */
package id.jalvevio.android.ui.media.file_manager.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemFileManagerGroupBinding
import id.jalvevio.domain.models.media.FileManagerResponse

class CategoryViewHolder(private val binding: ItemFileManagerGroupBinding) : RecyclerView.ViewHolder(binding.root){

    fun bind(data: FileManagerResponse.FileManager){
        // Only "today" and "last_week" map to localized strings; any other grouping value, such as
        // a date label sent by the backend, is shown as the divider text exactly as received.
        when(data.grouping){
            "today" -> binding.dividerName = binding.root.context.getString(R.string.media_today)
            "last_week" -> binding.dividerName = binding.root.context.getString(R.string.media_this_week)
            else -> binding.dividerName = data.grouping
        }
    }

}
