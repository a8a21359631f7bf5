/*
 * Shows one place search result as a list row, binding its name and formatted address and sending
 * taps anywhere on the row to the adapter's listener.
 */
package id.jalvevio.android.ui.chat.bottomsheet

import android.view.View

import com.google.maps.model.PlacesSearchResult

import id.jalvevio.android.databinding.ItemLocationBinding
import id.jalvevio.android.ui.BindingViewHolder

import org.jetbrains.anko.sdk27.coroutines.onClick

class LocationViewHolder(val view: View) : BindingViewHolder<ItemLocationBinding>(view) {

    fun bind(data: PlacesSearchResult, listener: LocationAdapter.Listener) {
        binding.name = data.name
        binding.desc = data.formattedAddress
        binding.root.onClick { listener.onAddressClick(data) }
    }
}
