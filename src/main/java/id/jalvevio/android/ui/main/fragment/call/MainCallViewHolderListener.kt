/*
 * Callback for an icon tap on a call-history row, receiving one entry rather than its bundle.
 */
package id.jalvevio.android.ui.main.fragment.call

interface MainCallViewHolderListener {
    fun onIconClick(mainCallHistory: MainCallHistory)
}
