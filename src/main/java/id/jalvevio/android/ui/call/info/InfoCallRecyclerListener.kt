/*
 * Callbacks that a type-A call row fires on tap and long press.
 */
package id.jalvevio.android.ui.call.info

import id.jalvevio.android.ui.main.fragment.call.MainCallHistory

interface InfoCallRecyclerListener {
    fun onItemClicked(data: MainCallHistory?)
    fun onItemLongClicked(data: MainCallHistory?)
}
