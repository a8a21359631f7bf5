/*
 * Holds the contacts tagged so far, in the order they were tagged. addOrRemoveContact toggles one
 * contact in or out and clearData empties the list, and each redraws every row. Each holder gets
 * the Listener so taps on a row's tag control are reported.
 */
package id.jalvevio.android.ui.invite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.databinding.InviteFriendContactTaggedItemBinding
import id.jalvevio.domain.models.PhonebookContact
import java.util.ArrayList

class InviteFriendContactTaggedAdapter(private val listener: Listener) :
    RecyclerView.Adapter<InviteFriendContactTaggedViewHolder>() {

    private var listContactTagged: ArrayList<PhonebookContact> = arrayListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InviteFriendContactTaggedViewHolder {
        val binding =
            InviteFriendContactTaggedItemBinding.inflate(LayoutInflater.from(parent.context))
        return InviteFriendContactTaggedViewHolder(binding, listener)
    }

    /**
     * Works by equality: a contact already present is removed, otherwise it is appended at the
     * end. Calling this twice with the same contact leaves the list as it was.
     */
    fun addOrRemoveContact(contact: PhonebookContact) {
        if (!listContactTagged.contains(contact)) {
            listContactTagged.add(contact)
        } else {
            listContactTagged.remove(contact)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = listContactTagged.count()

    override fun onBindViewHolder(holder: InviteFriendContactTaggedViewHolder, position: Int) {
        holder.bind(listContactTagged[position])
    }

    fun clearData() {
        listContactTagged.clear()
        notifyDataSetChanged()
    }

    interface Listener {
        fun onClickContactTagged(localContact: PhonebookContact)
    }
}
