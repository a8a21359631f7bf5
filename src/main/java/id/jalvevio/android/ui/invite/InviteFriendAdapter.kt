/*
 * Shows phonebook contacts as a duplicate-free list sorted by name, with a checkmark on each
 * selected row. Tapping a row toggles the contact in a shared selection list, flips that row's
 * checkmark directly, and reports both the tapped contact and the whole selection to the Listener.
 * removeSelected and clearSelection change the same selection from outside and then redraw every
 * row. Selection is matched by PhonebookContact equality, and setData does not clear it.
 */
package id.jalvevio.android.ui.invite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import id.jalvevio.android.R
import id.jalvevio.android.databinding.InviteFriendContactItemBinding
import id.jalvevio.domain.models.PhonebookContact
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import org.jetbrains.anko.sdk27.coroutines.onClick

class InviteFriendAdapter(private val listener: Listener) :
    RecyclerView.Adapter<InviteFriendViewHolder>() {

    /**
     * setData refills this list in place rather than replacing the reference.
     */
    private var listContact: ArrayList<PhonebookContact> = ArrayList()
    /**
     * Selected contacts in tap order; the listener receives this same list instance, so later
     * toggles change what it holds.
     */
    private val selected: ArrayList<PhonebookContact> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteFriendViewHolder {
        val binding = InviteFriendContactItemBinding.inflate(LayoutInflater.from(parent.context))
        return InviteFriendViewHolder(binding, listener)
    }

    fun removeSelected(contact: PhonebookContact){
        // Acts like a tap: a contact not yet selected gets added. There is no holder, so the
        // checkmark is only fixed by the full rebind below.
        addOrRemoveSelection(contact, null)
        notifyDataSetChanged()
    }

    fun clearSelection(){
        selected.clear()
        notifyDataSetChanged()
        // onContactItemClick is not called for the contacts cleared here; only the now-empty list
        // is reported.
        listener.onSelectedChanged(selected)
    }

    fun setData(listContact: List<PhonebookContact>) {
        // The LinkedHashSet keeps the first of each equal contact in input order, e.g. [Bo, Al,
        // Bo] becomes [Bo, Al]. Sorting then gives [Al, Bo]; String.compareTo is case-sensitive,
        // so "bob" sorts after "Zed".
        val hs = LinkedHashSet<PhonebookContact>()
        hs.addAll(listContact)
        this.listContact.clear()
        this.listContact.addAll(hs)
        Collections.sort(this.listContact) { o1, o2 -> o1.name.compareTo(o2.name) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = listContact.count()

    override fun onBindViewHolder(holder: InviteFriendViewHolder, position: Int) {
        val contact = listContact[position]
        holder.bind(listContact[position])

        // Both branches are needed because recycled holders keep the previous row's checkmark
        // visibility.
        if(selected.contains(contact)){
            holder.itemView.findViewById<CircleImageView>(R.id.checkmark).visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<CircleImageView>(R.id.checkmark).visibility = View.GONE
        }
        
        // A new handler is set on every bind, so a recycled view toggles the contact it currently
        // shows, not an earlier one.
        holder.itemView.onClick {
            addOrRemoveSelection(contact, holder)
        }
    }

    /**
     * Both branches call onContactItemClick, so a listener can tell add from remove only through
     * the list given to onSelectedChanged.
     */
    private fun addOrRemoveSelection(audio: PhonebookContact, holder: InviteFriendViewHolder?){
        if(selected.contains(audio)){
            selected.remove(audio)
            holder?.itemView?.findViewById<CircleImageView>(R.id.checkmark)?.visibility = View.GONE
            listener.onContactItemClick(audio)
        }else{
            selected.add(audio)
            holder?.itemView?.findViewById<CircleImageView>(R.id.checkmark)?.visibility = View.VISIBLE
            listener.onContactItemClick(audio)
        }
        listener.onSelectedChanged(selected)
    }

    interface Listener {
        fun onContactItemClick(localContact: PhonebookContact)
        fun onSelectedChanged(contact: ArrayList<PhonebookContact>)
    }

}
