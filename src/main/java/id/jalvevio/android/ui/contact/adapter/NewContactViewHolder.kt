/*
 * Binds the top "new contact" row, so that a click anywhere on it is reported through the
 * listener's onNewContactClick.
 */
package id.jalvevio.android.ui.contact.adapter

import android.view.View
import id.jalvevio.android.databinding.ItemNewContactBinding
import id.jalvevio.android.ui.BindingViewHolder
import org.jetbrains.anko.sdk27.coroutines.onClick

class NewContactViewHolder(val view: View) : BindingViewHolder<ItemNewContactBinding>(view) {

    fun bind(listener: ContactListAdapter.Listener) {
        with(binding) {
            root.onClick {
                listener.onNewContactClick()
            }
        }
    }

}
