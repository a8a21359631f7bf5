/*
 * Fills one call-history row from a MainCallHistory record. The direction string ("outgoing" or
 * "incoming") picks the title. The status string then picks the logo, the message text, and the
 * colour and leading icon of the state text. The four failed statuses share the accent colour,
 * while completed statuses show the call length in place of a message. Tap and long-press handlers
 * are set at the end of every bind, so a recycled view reports the record it currently shows.
 */
package id.jalvevio.android.ui.call.info

import androidx.core.content.ContextCompat

import id.jalvevio.android.R
import id.jalvevio.android.databinding.CaVcallItemHistoryCallInfoABinding
import id.jalvevio.android.ui.main.fragment.call.MainCallHistory

class InfoCallViewHolderA(val binding: CaVcallItemHistoryCallInfoABinding) : InfoCallViewHolder(binding) {

    fun bindItem(data: MainCallHistory, listener: InfoCallRecyclerListener) {
        val context = binding.root.context
        // time is force-unwrapped, so a record with a null time throws NullPointerException before
        // anything else is bound.
        binding.logTimeCall = data.time!!

        data.let {
            // The string tests are exact and case-sensitive. A direction or status outside the
            // listed values changes none of the title, logo, message or state text, so the row
            // keeps whatever an earlier bind set.
            if(data.dir.equals("outgoing")) {
                binding.titleState = context.getString(R.string.call_call_out)

                // missed and busy put the missed icon beside the state text, and cancel and reject
                // use the aborted icon. All four use the outgoing_false logo and
                // colorSecondaryAccent.
                if(data.status.equals("missed")) {
                    binding.ivLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_outgoing_false)
                    binding.messageTypeCall = context.getString(R.string.call_call_not_answered)
                    binding.tvStateHistoryCall.apply {
                        setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryAccent))
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.vcall_ic_call_history_phone_missed, 0, 0, 0)
                    }
                } else if(data.status.equals("busy")) {
                    binding.ivLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_outgoing_false)
                    binding.messageTypeCall = context.getString(R.string.call_in_other_call)
                    binding.tvStateHistoryCall.apply {
                        setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryAccent))
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.vcall_ic_call_history_phone_missed, 0, 0, 0)
                    }
                } else if(data.status.equals("cancel")) {
                    binding.ivLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_outgoing_false)
                    binding.messageTypeCall = context.getString(R.string.call_call_you_cancel)
                    binding.tvStateHistoryCall.apply {
                        setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryAccent))
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.vcall_ic_call_history_phone_aborted, 0, 0, 0)
                    }
                } else if(data.status.equals("reject")) {
                    binding.ivLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_outgoing_false)
                    binding.messageTypeCall = context.getString(R.string.call_call_declined)
                    binding.tvStateHistoryCall.apply {
                        setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryAccent))
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.vcall_ic_call_history_phone_aborted, 0, 0, 0)
                    }
                } else if(data.status.equals("outgoing") || data.status.equals("end") || data.status.equals("accept") || data.status.equals("connected")) {
                    binding.ivLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_outgoing_true)
                    binding.tvStateHistoryCall.apply {
                        setTextColor(ContextCompat.getColor(context, R.color.baseIconColorSecondary))
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.vcall_ic_call_history_phone_succes, 0, 0, 0)
                    }

                    // Duration is counted in seconds. 0 gives the not-available text, 45 gives the
                    // seconds text with 45, and 125 gives the minutes text with 125 / 60 = 2,
                    // dropping the leftover 5 seconds. A null duration gives an empty message.
                    val duration: String = data.duration?.let { duration ->
                        when {
                            duration == 0 -> context.getString(R.string.call_duration_not_available)
                            duration < 60 -> context.getString(R.string.call_duration_second, duration)
                            else -> context.getString(R.string.call_duration_minute, duration / 60)
                        }

                    } ?: ""

                    binding.messageTypeCall = duration
                }

            } else if(data.dir.equals("incoming")) {
                binding.titleState = context.getString(R.string.call_call_in)

                if(data.status.equals("missed")) {
                    binding.ivLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_ingoing_false)
                    binding.messageTypeCall = context.getString(R.string.call_call_not_answered)
                    binding.tvStateHistoryCall.apply {
                        setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryAccent))
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.vcall_ic_call_history_phone_missed, 0, 0, 0)
                    }
                } else if(data.status.equals("busy")) {
                    binding.ivLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_ingoing_false)
                    binding.messageTypeCall = context.getString(R.string.call_in_other_call)
                    binding.tvStateHistoryCall.apply {
                        setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryAccent))
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.vcall_ic_call_history_phone_missed, 0, 0, 0)
                    }
                } else if(data.status.equals("cancel")) {
                    binding.ivLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_ingoing_false)
                    binding.messageTypeCall = context.getString(R.string.call_call_cancelled)
                    binding.tvStateHistoryCall.apply {
                        setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryAccent))
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.vcall_ic_call_history_phone_aborted, 0, 0, 0)
                    }
                } else if(data.status.equals("reject")) {
                    binding.ivLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_ingoing_false)
                    binding.messageTypeCall = context.getString(R.string.call_call_you_decline)
                    binding.tvStateHistoryCall.apply {
                        setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryAccent))
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.vcall_ic_call_history_phone_aborted, 0, 0, 0)
                    }
                } else if(data.status.equals("incoming") || data.status.equals("end") || data.status.equals("accept") || data.status.equals("connected")) {
                    binding.ivLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_ingoing_true)
                    binding.tvStateHistoryCall.apply {
                        // Completed incoming calls use baseSecondaryTextColor, while completed
                        // outgoing calls use baseIconColorSecondary.
                        setTextColor(ContextCompat.getColor(context, R.color.baseSecondaryTextColor))
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.vcall_ic_call_history_phone_succes, 0, 0, 0)
                    }

                    val duration: String = data.duration?.let { duration ->
                        when {
                            duration == 0 -> context.getString(R.string.call_duration_not_available)
                            duration < 60 -> context.getString(R.string.call_duration_second, duration)
                            else -> context.getString(R.string.call_duration_minute, duration / 60)
                        }

                    } ?: ""

                    binding.messageTypeCall = duration
                }
            }

            // These handlers sit outside the direction checks, so every bound row gets them, even
            // one whose direction or status matched no branch.
            itemView.setOnClickListener {
                listener.onItemClicked(data)
            }

            itemView.setOnLongClickListener {
                listener.onItemLongClicked(data)
                // Returning true consumes the long press, so the tap handler does not also fire
                // for that gesture.
                true
            }
        }
    }
}
