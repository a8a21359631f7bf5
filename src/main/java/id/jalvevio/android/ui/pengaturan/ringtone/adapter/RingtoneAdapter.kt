/*
 * Feeds a list of Ringtone rows into a RecyclerView and marks the row whose uri string equals the
 * stored selection. Both setData and updateSelectedItem replace state and then redraw every row.
 * RingtoneViewHolder does the binding and gets the shared Listener for click handling.
 */
package id.jalvevio.android.ui.pengaturan.ringtone.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.databinding.ItemRingtoneBinding
import id.jalvevio.domain.models.Ringtone

class RingtoneAdapter(
    val listener: Listener
) : RecyclerView.Adapter<RingtoneViewHolder>() {

    private var list: List<Ringtone> = arrayListOf()
    /**
     * Compared with each ringtone's uri.toString(). Until updateSelectedItem runs, a row is marked
     * only if its uri string is exactly "Default".
     */
    private var selectedItem = "Default"

    fun setData(list: List<Ringtone>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun updateSelectedItem(uri: String) {
        selectedItem = uri
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RingtoneViewHolder {
        val binding = ItemRingtoneBinding.inflate(LayoutInflater.from(parent.context))
        return RingtoneViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RingtoneViewHolder, position: Int) {
        holder.bind(list[position], listener, position, list[position].uri.toString() == selectedItem)
    }

    interface Listener {
        fun onClickRingtone(position: Int, ringtone: Ringtone)
    }
}
