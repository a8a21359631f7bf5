/*
 * Pairs one call-history entry with the list view type it uses.
 */
package id.jalvevio.android.ui.call.info

import id.jalvevio.android.ui.main.fragment.call.MainCallHistory

data class BundleInfoCall (
    val data: MainCallHistory,
    val listViewType: Int
)
