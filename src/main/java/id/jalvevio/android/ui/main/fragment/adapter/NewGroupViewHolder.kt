/*
 * Holds the row that starts a new group; bind makes a tap on its root call the room list
 * listener's onNewGroupClick.
 */
package id.jalvevio.android.ui.main.fragment.adapter

import android.view.View

import id.jalvevio.android.databinding.ItemNewGroupBinding
import id.jalvevio.android.ui.BindingViewHolder

import org.jetbrains.anko.sdk27.coroutines.onClick

class NewGroupViewHolder(private val view: View, private val listener: RoomListAdapter.Listener)
    : BindingViewHolder<ItemNewGroupBinding>(view) {

    fun getView() = view

    fun bind() {
        binding.root.onClick {
            listener.onNewGroupClick()
        }
    }
}
