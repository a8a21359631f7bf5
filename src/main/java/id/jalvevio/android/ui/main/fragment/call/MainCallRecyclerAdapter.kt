/*
 * Feeds grouped call-history bundles into a RecyclerView, inflating one data-bound row per bundle
 * and handing each row both listeners when it is bound. setupComponent must run before the adapter
 * is attached, because getItemCount and onBindViewHolder read the lateinit list and listeners.
 * Until then those reads throw.
 */
package id.jalvevio.android.ui.main.fragment.call

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R
import id.jalvevio.android.databinding.CaVcallItemHistoryCallBinding

class MainCallRecyclerAdapter() :
    RecyclerView.Adapter<MainCallViewHolder>() {

    private lateinit var listData: List<MainCallHistoryBundle>
    private lateinit var listenerRecyclerView: MainCallRecyclerListener
    private lateinit var listenerViewHolder: MainCallViewHolderListener

    /**
     * Stores the list reference and both listeners without notifying the adapter, so a caller that
     * swaps data after attachment must trigger a refresh itself.
     */
    fun setupComponent(
        data: List<MainCallHistoryBundle>,
        listenerRecyclerView: MainCallRecyclerListener,
        listenerViewHolder: MainCallViewHolderListener
    ) {
        listData = data
        this.listenerRecyclerView = listenerRecyclerView
        this.listenerViewHolder = listenerViewHolder
    }

    /**
     * Ketika adapter membutuhkan sebuah ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainCallViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view to the parent on its own.
        val binding: CaVcallItemHistoryCallBinding = DataBindingUtil.inflate(
            inflater, R.layout.ca_vcall_item_history_call, parent, false
        )
        return MainCallViewHolder(parent.context, binding)
    }

    /**
     * Berapa banyak item dalam daftar data.
     */
    override fun getItemCount(): Int {
        // Throws UninitializedPropertyAccessException if setupComponent has not been called yet.
        return listData.size
    }

    /**
     * Ketika adapter membutuhkan konten.
     */
    override fun onBindViewHolder(holder: MainCallViewHolder, position: Int) {
        val mainCallHistoryItem = listData[position]
        holder.bindItem(mainCallHistoryItem, listenerRecyclerView, listenerViewHolder)
    }
}
