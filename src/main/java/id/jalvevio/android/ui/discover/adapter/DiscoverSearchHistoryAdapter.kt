/*
 * Holds the search-history query strings shown by a RecyclerView, one row per string in list
 * order, each drawn by a SearchHistoryViewHolder sharing one click listener. setData replaces the
 * list, updateData appends a query or moves it to the end, and deleteData removes it; each change
 * that is made triggers a full rebind.
 */
package id.jalvevio.android.ui.discover.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.databinding.DiscoverHistorySearchItemBinding

class DiscoverSearchHistoryAdapter(private val clickListener: ClickItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val listQuery: MutableList<String> = mutableListOf()

    fun setData(listQuery: List<String>) {
        this.listQuery.clear()
        // addAll copies the elements, so later changes to the caller's list don't reach this
        // adapter.
        this.listQuery.addAll(listQuery)

        notifyDataSetChanged()
    }

    fun updateData(query: String) {
        // An existing query is moved to the end of the list
        if (listQuery.contains(query)) {
            // Example: [a, b, c] updated with a becomes [b, c, a].
            listQuery.remove(query)
            listQuery.add(query)
        } else {
            listQuery.add(query)
        }

        notifyDataSetChanged()
    }

    fun deleteData(query: String) {
        if (listQuery.contains(query)) {
            listQuery.remove(query)

            notifyDataSetChanged()
        }
    }

    fun getData(): List<String> {
        // Returns the live backing list, not a copy, so it reflects later edits.
        return listQuery
    }

    interface ClickItemListener {
        fun onHistoryItemClick(query: String)
        fun onHistoryDeleteClick(query: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchHistoryViewHolder(
            DiscoverHistorySearchItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ),
            clickListener
        )
    }

    override fun getItemCount(): Int {
        return listQuery.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val query = listQuery[position]
        (holder as SearchHistoryViewHolder).bind(query)
    }
}
