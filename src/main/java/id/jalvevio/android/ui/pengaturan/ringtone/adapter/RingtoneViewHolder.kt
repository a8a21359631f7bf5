/*
 * Holds one ringtone row and pushes the ringtone, listener, position and selection flag into its
 * data binding. It flushes them at once so a recycled row shows the new values before layout.
 */
package id.jalvevio.android.ui.pengaturan.ringtone.adapter

import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.databinding.ItemRingtoneBinding
import id.jalvevio.domain.models.Ringtone

class RingtoneViewHolder(val binding: ItemRingtoneBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(ringtone: Ringtone, listener: RingtoneAdapter.Listener, position: Int, isSelected: Boolean) {
        binding.ringtone = ringtone
        binding.listener = listener
        binding.position = position
        binding.setSelected(isSelected)
        binding.executePendingBindings()
    }
}
