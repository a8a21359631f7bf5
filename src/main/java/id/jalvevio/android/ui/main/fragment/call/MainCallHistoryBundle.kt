/*
 * Pairs the entry shown for a group of calls with the full list of entries in that group.
 */
package id.jalvevio.android.ui.main.fragment.call

data class MainCallHistoryBundle(
    val mainCallHistory: MainCallHistory,
    val listMainCallHistory: List<MainCallHistory>
)
