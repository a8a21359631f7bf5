/*
 * Binds a search-result divider row, setting its label from the item's divider_type when
 * is_divider is set.
 */
package id.jalvevio.android.ui.search.adapter

import android.view.View
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemSearchDividerBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.domain.models.search.MainSearch

class SearchDividerViewHolder(val view: View) : BindingViewHolder<ItemSearchDividerBinding>(view) {

    fun bind(data: MainSearch) {
        if (data.is_divider) {
            // Only the types single, group and contact set text. Any other type, or an item that
            // is not a divider, leaves the label as it was.
            when (data.divider_type) {
                "single" -> {
                    binding.tvDivider.text = binding.root.context.getString(R.string.search_list_chat)
                }
                "group" -> binding.tvDivider.text = binding.root.context.getString(R.string.search_list_group)
                "contact" -> binding.tvDivider.text = binding.root.context.getString(R.string.search_list_contact)
            }
        }
    }
}
