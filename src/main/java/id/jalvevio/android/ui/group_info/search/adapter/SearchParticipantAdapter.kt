/*
 * Shows group participant search results as a list whose first row is always a divider, followed
 * by one row per participant. setData rebuilds the backing list with a null placeholder at index
 * 0, stores the query and refreshes every row. getItemViewType maps position 0 to the divider
 * type, and the create and bind methods use that type to choose the holder. Member rows get the
 * query for highlighting and send clicks to the Listener.
 */
package id.jalvevio.android.ui.group_info.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R
import id.jalvevio.domain.models.group_info.GroupParticipantDomain

class SearchParticipantAdapter constructor(
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val DIVIDER = 0
        private const val TYPE_MEMBER_ITEM = 1
    }

    /**
     * Last query given to setData; null means names are shown without highlighting.
     */
    private var query: String? = null
    /**
     * After setData, index 0 holds the null divider placeholder and participant i sits at index i
     * + 1. The list is empty until setData runs, so no rows show before then.
     */
    private var remoteParticipantData: MutableList<GroupParticipantDomain?> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == DIVIDER) {
            SearchParticipantDividerViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_participant_search_divider, parent, false)
            )
        } else {
            SearchParticipantDataViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_participant_search_data, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // At position 0 this reads the null placeholder, but it is only dereferenced for member
        // rows.
        val data = remoteParticipantData[position]
        if(getItemViewType(position) == TYPE_MEMBER_ITEM) {
            val viewHolder = holder as SearchParticipantDataViewHolder
            // The non-null assertion holds because setData only inserts null at index 0, which is
            // typed as a divider.
            viewHolder.bind(data!!, listener, query)
        }
    }

    override fun getItemCount() : Int {
        return remoteParticipantData.size
    }

    /**
     * Afterwards the count is participants + 1, so 3 participants give 4 rows and an empty list
     * still shows the lone divider.
     */
    fun setData(participant: List<GroupParticipantDomain>, searchQuery: String?) {
        remoteParticipantData.clear()
        remoteParticipantData.add(null) // Placeholder for the divider row
        remoteParticipantData.addAll(participant)

        query = searchQuery

        // The whole list is refreshed because its contents are replaced at once.
        notifyDataSetChanged()
    }

    /**
     * This must match setData, which puts the placeholder at position 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position == 0) {
            DIVIDER
        } else {
            TYPE_MEMBER_ITEM
        }
    }

    /**
     * Receives the participant of the tapped member row.
     */
    interface Listener {
        fun onMemberClick(member: GroupParticipantDomain)
    }

}
