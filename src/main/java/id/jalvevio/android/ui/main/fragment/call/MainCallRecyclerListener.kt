/*
 * Callbacks for taps and long presses on a whole call-history row, each receiving that row's
 * bundle.
 */
package id.jalvevio.android.ui.main.fragment.call

interface MainCallRecyclerListener {
    fun onItemClicked(mainCallHistory: MainCallHistoryBundle)
    fun onItemLongClicked(mainCallHistory: MainCallHistoryBundle)
}
