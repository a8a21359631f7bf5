/*
 * Shows room members as a RecyclerView list of mention suggestions, with stable IDs taken from
 * each member's email hash. New lists go through setData, which diffs them against the held list,
 * replaces it and dispatches the changes. MentionViewHolder binds each row and forwards taps to
 * the Listener.
 */
package id.jalvevio.android.ui.chat.mention.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember

import id.jalvevio.android.R

class MentionAdapter(private val listener: Listener) :
    RecyclerView.Adapter<MentionViewHolder>() {

    init {
        setHasStableIds(true)
    }

    private val itemList = ArrayList<PeldavikRoomMember>()

    fun setData(list: List<PeldavikRoomMember>) {
        // The callback holds itemList itself as oldData, so the diff must finish before the clear
        // below empties that same list.
        val result = DiffUtil.calculateDiff(MentionDiffUtils(itemList, list))
        itemList.clear()
        itemList.addAll(list)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_mention_user, parent, false)

        return MentionViewHolder(view)
    }

    override fun onBindViewHolder(holder: MentionViewHolder, position: Int) {
        val item = itemList[position]
        holder.bind(item, listener)
    }

    fun getItem(position: Int): PeldavikRoomMember = itemList[position]
    fun getPosition(contact: PeldavikRoomMember): Int = itemList.indexOf(contact)
    /**
     * This must agree with areItemsTheSame: both identify a member by the hash of its email, so a
     * member that moves between lists keeps its ID.
     */
    override fun getItemId(position: Int): Long {
        return itemList[position].email.hashCode().toLong()
    }

    override fun getItemCount(): Int = itemList.size

    class MentionDiffUtils(val oldData: List<PeldavikRoomMember>, val newData: List<PeldavikRoomMember>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldData.size
        override fun getNewListSize(): Int = newData.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return if (oldData[oldItemPosition] == null || newData[newItemPosition] == null) {
                false
            } else {
                oldData[oldItemPosition].email.hashCode() == newData[newItemPosition].email.hashCode()
            }
        }

        /**
         * Always false, so every item matched by email is reported as changed and rebound on each
         * setData.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = false
    }

    interface Listener {
        fun onMemberClick(member: PeldavikRoomMember)
    }
}
