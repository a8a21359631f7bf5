/*
 * Holds the accounts for a recycler list and narrows the shown rows to those whose full name
 * contains a typed text, compared in lowercase. listAllData keeps the full set given to setData,
 * listData is what the rows display, and the filter writes its matches into listData.
 * listSelectedData decides which rows are drawn as selected, and the last query is handed to each
 * row so the match can be highlighted.
 */
package id.jalvevio.android.ui.discover.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.databinding.DiscoverAccountItemBinding
import id.jalvevio.android.databinding.DiscoverBotBuilderItemBinding
import id.jalvevio.domain.models.OtherUser
import okhttp3.internal.toImmutableList
import java.util.ArrayList
import java.util.Locale

class DiscoverAccountAdapter(
    private val clickListener: ClickItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Source for every filter pass; only setData replaces it, while updateData changes just the
     * shown list.
     */
    private var listAllData: MutableList<OtherUser> = mutableListOf()
    private var listData: MutableList<OtherUser> = mutableListOf()
    private val listSelectedData: MutableList<OtherUser> = mutableListOf()
    private var query = ""
    /**
     * Built on the first getFilter call and reused afterwards.
     */
    private var cachedFilter: Filter? = null

    fun setData(listDataOa: List<OtherUser>) {
        setData(listDataOa, true)
    }

    /**
     * Both lists get their own copies, so later edits to listData by the filter or updateData
     * leave listAllData and the caller's list alone. Passing false loads the data without
     * redrawing.
     */
    fun setData(listDataOa: List<OtherUser>, showData: Boolean) {
        listAllData = listDataOa.toMutableList()
        listData = listDataOa.toMutableList()
        if (showData) {
            notifyDataSetChanged()
        }
    }

    /**
     * Filter.filter runs performFiltering on a worker thread, so the matching rows only appear
     * when publishResults runs.
     */
    fun setHighLight(highlight: String) {
        filter.filter(highlight)
        notifyDataSetChanged()
    }

    fun updateData(listDataOa: List<OtherUser>?) {
        if (listDataOa != null) {
            val data = ArrayList<OtherUser>()
            data.addAll(listDataOa)
            // The bot builder account is left out of the shown list
            listDataOa.let {
                // ArrayList.remove drops one equal entry per call, so each matching account in the
                // input removes one copy from the shown list.
                for (i in it) {
                    if (i.peldavikEmail == botBuilderQEmail) {
                        data.remove(i)
                    }
                }
            }
            // Only listData is replaced, so a later filter pass rebuilds from listAllData and can
            // bring back rows that differ from what updateData gave.
            listData.clear()
            listData.addAll(data)
            notifyDataSetChanged()
        }
    }

    fun setSelectedData(listSelectedData: List<OtherUser>) {
        this.listSelectedData.clear()
        this.listSelectedData.addAll(listSelectedData)
        notifyDataSetChanged()
    }

    fun addSelectedData(selectedData: OtherUser) {
        listSelectedData.add(selectedData)
        // Every row equal to the account is refreshed, so duplicates all update.
        for (i in listData.indices) {
            if (listData[i] == selectedData) {
                notifyItemChanged(i)
            }
        }
    }

    fun removeSelectedData(selectedData: OtherUser) {
        // remove drops only the first equal entry, so an account added twice stays selected after
        // one removal.
        listSelectedData.remove(selectedData)
        for (i in listData.indices) {
            if (listData[i] == selectedData) {
                notifyItemChanged(i)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_ITEM_BOT_BUILDER -> DiscoverBotBuilderViewHolder(DiscoverBotBuilderItemBinding.inflate(inflate, parent, false), clickListener)
            else -> DiscoverAccountItemViewHolder(DiscoverAccountItemBinding.inflate(inflate, parent, false), clickListener)
        }
    }

    /**
     * Returns a read-only copy, so later selection changes do not show in it.
     */
    fun getSelectedData() = listSelectedData.toImmutableList()

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = listData[position]
        when (getItemViewType(position)) {
            TYPE_ITEM_BOT_BUILDER -> (holder as DiscoverBotBuilderViewHolder)
                .bind()
            else -> (holder as DiscoverAccountItemViewHolder)
                .bind(data, query, listSelectedData.contains(data))
        }
    }

    override fun getFilter(): Filter {
        return cachedFilter ?: object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                if (constraint != null) {
                    // The lowercased query is kept for onBindViewHolder to highlight; a null
                    // constraint keeps the previous query.
                    query = constraint.toString().lowercase(Locale.getDefault())
                }
                val listSearchData = mutableListOf<OtherUser>()
                // Empty text restores every account. Example: query "an" keeps "Andi" and "Hanna"
                // but drops "Budi".
                if (java.lang.String.valueOf(constraint).isEmpty()) {
                    listSearchData.addAll(listAllData)
                } else {
                    for (i in listAllData) {
                        if (i.fullname!!.lowercase(Locale.getDefault()).contains(query))
                            listSearchData.add(i)
                    }
                }

                val results = FilterResults()

                results.values = listSearchData
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Cast relies on the list built in performFiltering.
                val data = results?.values as Collection<OtherUser>

                listData.clear()
                listData.addAll(data)
                notifyDataSetChanged()
            }
        }.also { cachedFilter = it }
    }

    /**
     * Every position reports the account row type.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM_DISCOVER
    }

    interface ClickItemListener {
        fun onDiscoverItemClick(otherUser: OtherUser)
        fun onDiscoverItemLongClick(otherUser: OtherUser)
        fun onAddBotBuilderClick()
    }

    companion object {
        private const val TYPE_ITEM_DISCOVER = 0X1
        private const val TYPE_ITEM_BOT_BUILDER = 0X2
        private const val botBuilderQEmail = "userid_00000_bot@chat.example"
    }
}
