/*
 * Binds a date-heading row and swaps in a today label for the current date.
 */
package id.jalvevio.android.ui.call.info

import id.jalvevio.android.R
import id.jalvevio.android.databinding.CaVcallItemHistoryCallInfoBBinding
import id.jalvevio.android.ui.main.fragment.call.MainCallHistory
import id.jalvevio.android.utils.portsip.CallUtils

class InfoCallViewHolderB(val binding: CaVcallItemHistoryCallInfoBBinding) : InfoCallViewHolder(binding) {

    fun bindItem(data: MainCallHistory) {
        // date is force-unwrapped and compared as a string with CallUtils.getDateToday(). Any
        // other date is shown unchanged.
        binding.groupDate = when(CallUtils.getDateToday() == data.date!!) {
            true -> binding.root.context.getString(R.string.call_today)
            false -> data.date
        }
    }
}
