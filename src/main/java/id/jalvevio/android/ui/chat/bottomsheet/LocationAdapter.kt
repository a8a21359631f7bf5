package id.jalvevio.android.ui.chat.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.maps.model.PlacesSearchResult
import id.jalvevio.android.R

/** The places listed under the map of AttachmentLocationActivity; a click picks one. */
class LocationAdapter(private val listener: Listener) : RecyclerView.Adapter<LocationViewHolder>() {
    private val items = arrayListOf<PlacesSearchResult>()

    interface Listener {
        fun onAddressClick(data: PlacesSearchResult)
    }

    fun setItems(places: List<PlacesSearchResult>) {
        items.clear()
        items.addAll(places)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder =
        LocationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_location, parent, false))

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) = holder.bind(items[position], listener)

    override fun getItemCount(): Int = items.size
}
