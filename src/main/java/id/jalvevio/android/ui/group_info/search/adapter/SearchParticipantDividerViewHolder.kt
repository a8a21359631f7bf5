/*
 * Holds the divider row at position 0 of the participant search list. It binds no data.
 */
package id.jalvevio.android.ui.group_info.search.adapter

import android.view.View
import id.jalvevio.android.databinding.ItemSearchDividerBinding
import id.jalvevio.android.ui.BindingViewHolder

class SearchParticipantDividerViewHolder constructor(
    val view: View
) : BindingViewHolder<ItemSearchDividerBinding>(view)
