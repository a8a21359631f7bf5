/*
 * Shows call-history rows in two layouts: type-A rows for a single call and type-B rows for a date
 * heading. setupComponent supplies the list and the click listener, and it must run before the
 * RecyclerView asks for a count or a view type, because both read lateinit fields. Each item's
 * listViewType picks the layout, and the listener reaches only type-A rows.
 */
package id.jalvevio.android.ui.call.info

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.R
import id.jalvevio.android.databinding.CaVcallItemHistoryCallInfoABinding
import id.jalvevio.android.databinding.CaVcallItemHistoryCallInfoBBinding

class InfoCallRecyclerAdapter : RecyclerView.Adapter<InfoCallViewHolder>() {

    /********************************************************************
     * COMPANION OBJECT
     *******************************************************************/

    companion object {
        /**
         * ITEM_B is never compared: every value other than ITEM_A falls through to the type-B
         * branches.
         */
        const val ITEM_A = 1
        const val ITEM_B = 2
    }


    /********************************************************************
     * OBJECT
     *******************************************************************/
    private lateinit var listData: List<BundleInfoCall>
    private lateinit var listener: InfoCallRecyclerListener

    /**
     * Only stores the two references and does not itself redraw the list.
     */
    fun setupComponent(data: List<BundleInfoCall>, listener: InfoCallRecyclerListener) {
        listData = data
        this.listener = listener
    }

    /********************************************************************
     * OVERRIDE FUNCTION
     *******************************************************************/

    override fun getItemViewType(position: Int): Int {
        return listData[position].listViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoCallViewHolder {
        // Both bindings are inflated on every call, and the one that does not match viewType is
        // discarded.
        val itemA = DataBindingUtil.inflate<CaVcallItemHistoryCallInfoABinding>(LayoutInflater.from(parent.context),R.layout.ca_vcall_item_history_call_info_a, parent, false)
        val itemB = DataBindingUtil.inflate<CaVcallItemHistoryCallInfoBBinding>(LayoutInflater.from(parent.context),R.layout.ca_vcall_item_history_call_info_b, parent, false)

        return when(viewType) {
            ITEM_A -> InfoCallViewHolderA(itemA)
            else -> InfoCallViewHolderB(itemB)
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: InfoCallViewHolder, position: Int) {
        // This repeats the type test from onCreateViewHolder for the same position, so each cast
        // matches the holder created there.
        when(listData[position].listViewType) {
            ITEM_A -> (holder as InfoCallViewHolderA).bindItem(listData[position].data, listener)
            else -> (holder as InfoCallViewHolderB).bindItem(listData[position].data)
        }
    }

}
