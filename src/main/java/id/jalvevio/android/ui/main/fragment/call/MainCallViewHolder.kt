/*
 * Renders one grouped call-history row and wires its click handling. MainCallRecyclerAdapter
 * creates the holder with the parent's context and calls bindItem for every position. bindItem
 * shows the avatar, the display name with the group count, and either the date or "Hari ini" with
 * the time. It then picks an icon, label, name colour and state drawable from the entry's
 * direction and status, and routes taps and long presses on the row to the recycler listener.
 * Because holders are recycled, each bind must set every view it relies on.
 */
package id.jalvevio.android.ui.main.fragment.call

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import id.jalvevio.android.R
import id.jalvevio.android.databinding.CaVcallItemHistoryCallBinding
import id.jalvevio.android.utils.portsip.CallUtils

/**
 * The constructor context comes from the RecyclerView parent and is used for the Glide requests.
 */
class MainCallViewHolder(
    private val context: Context,
    private val binding: CaVcallItemHistoryCallBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Draws every field from the bundle's representative entry; the grouped list contributes only
     * its size, to the name suffix.
     */
    fun bindItem(
        data: MainCallHistoryBundle,
        listenerRecyclerView: MainCallRecyclerListener,
        listenerViewHolder: MainCallViewHolderListener
    ) {
        // Inside apply the bound views and the generated binding setters (setDisplayName,
        // setLogTimeCall, setState) are reached directly. Those setters assign layout variables
        // that the row's views display.
        binding.apply {
            // Load foto profile.
            if (!data.mainCallHistory.avatar.isNullOrEmpty()) {
                // Glide loads the avatar string asynchronously into the image view, replacing any
                // earlier request on that same view.
                Glide.with(context)
                    .load(data.mainCallHistory.avatar)
                    .into(ivAvatarCallHistory)
            } else {
                // Clearing first cancels a request still running from the row's previous binding,
                // so a late image cannot cover the default avatar.
                Glide.with(context).clear(ivAvatarCallHistory)
                ivAvatarCallHistory.setImageResource(R.drawable.default_avatar)
            }

            // Display name.
            var displayName = data.mainCallHistory.name
            // Example: name "Budi" with three grouped entries gives "Budi (3)", while a single
            // entry shows the name alone. The name is a nullable String, so a null name is
            // concatenated as the text null.
            if (data.listMainCallHistory.size > 1) {
                displayName += " (" + data.listMainCallHistory.size.toString() + ")"
            }
            setDisplayName(displayName)

            // Time show.
            var timeShow = data.mainCallHistory.date
            // A date equal to CallUtils.getDateToday() is replaced by "Hari ini, " plus the time, for
            // example "Hari ini, 09:15". Any other date is shown as stored.
            if (timeShow.equals(CallUtils.getDateToday())) {
                timeShow = "Hari ini, " + data.mainCallHistory.time
            }
            setLogTimeCall(timeShow)

            // Status.
            with(root) {
                // Inside with(root) this resolves to the row view's own context rather than the
                // constructor property; it is used for the string and colour lookups below.
                val context = context
                // Direction picks the icon family (outgoing or ingoing) and status picks the
                // label, name colour and state drawable. Kotlin's null-safe equals is used, so a
                // null dir or status matches no branch. In that case the status views keep
                // whatever they already showed.
                if ((data.mainCallHistory.dir.equals("outgoing"))) {
                    // The unsuccessful outgoing statuses (missed, busy, cancel, reject) share the
                    // outgoing_false icon and the accent name colour. missed and busy use the
                    // missed drawable, while cancel and reject use the aborted drawable.
                    if ((data.mainCallHistory.status.equals("missed"))) {
                        ivAvatarLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_outgoing_false)
                        setState(context.getString(R.string.call_call_not_answered))
                        tvNameHistoryCall.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorSecondaryAccent
                            )
                        )
                        // The four arguments are left, top, right and bottom drawable resource
                        // ids, and 0 means none, so only a leading icon is placed before the state
                        // text.
                        tvStateHistoryCall.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.vcall_ic_call_history_phone_missed,
                            0,
                            0,
                            0
                        )
                    } else if ((data.mainCallHistory.status.equals("busy"))) {
                        ivAvatarLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_outgoing_false)
                        setState(context.getString(R.string.call_in_other_call))
                        tvNameHistoryCall.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorSecondaryAccent
                            )
                        )
                        tvStateHistoryCall.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.vcall_ic_call_history_phone_missed,
                            0,
                            0,
                            0
                        )
                    } else if ((data.mainCallHistory.status.equals("cancel"))) {
                        ivAvatarLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_outgoing_false)
                        // Outgoing cancel uses call_call_you_cancel, while incoming cancel uses
                        // call_call_cancelled; the label depends on which side ended the call.
                        setState(context.getString(R.string.call_call_you_cancel))
                        tvNameHistoryCall.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorSecondaryAccent
                            )
                        )
                        tvStateHistoryCall.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.vcall_ic_call_history_phone_aborted,
                            0,
                            0,
                            0
                        )
                    } else if ((data.mainCallHistory.status.equals("reject"))) {
                        ivAvatarLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_outgoing_false)
                        // Outgoing reject uses call_call_declined, while incoming reject uses
                        // call_call_you_decline.
                        setState(context.getString(R.string.call_call_declined))
                        tvNameHistoryCall.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorSecondaryAccent
                            )
                        )
                        tvStateHistoryCall.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.vcall_ic_call_history_phone_aborted,
                            0,
                            0,
                            0
                        )
                    } else if (((data.mainCallHistory.status.equals("outgoing"))
                                || (data.mainCallHistory.status.equals("end"))
                                || (data.mainCallHistory.status.equals("accept"))
                                || (data.mainCallHistory.status.equals("connected")))
                    ) {
                        // A successful outgoing call covers four statuses: outgoing, end, accept
                        // and connected. Within the outgoing branch, only this case uses
                        // baseTextColor for the name and the success drawable.
                        ivAvatarLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_outgoing_true)
                        setState(context.getString(R.string.call_call_out))
                        tvNameHistoryCall.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.baseTextColor
                            )
                        )
                        tvStateHistoryCall.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.vcall_ic_call_history_phone_succes,
                            0,
                            0,
                            0
                        )
                    }
                } else if (data.mainCallHistory.dir.equals("incoming")) {
                    // The incoming branch mirrors the outgoing one with the ingoing icons. A dir
                    // other than outgoing or incoming skips all status styling.
                    if ((data.mainCallHistory.status.equals("missed"))) {
                        ivAvatarLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_ingoing_false)
                        setState(context.getString(R.string.call_call_not_answered))
                        tvNameHistoryCall.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorSecondaryAccent
                            )
                        )
                        tvStateHistoryCall.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.vcall_ic_call_history_phone_missed,
                            0,
                            0,
                            0
                        )
                    } else if ((data.mainCallHistory.status.equals("busy"))) {
                        ivAvatarLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_ingoing_false)
                        setState(context.getString(R.string.call_in_other_call))
                        tvNameHistoryCall.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorSecondaryAccent
                            )
                        )
                        tvStateHistoryCall.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.vcall_ic_call_history_phone_missed,
                            0,
                            0,
                            0
                        )
                    } else if ((data.mainCallHistory.status.equals("cancel"))) {
                        ivAvatarLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_ingoing_false)
                        // The cancelled label here pairs with the aborted drawable, the same
                        // drawable used for an outgoing cancel.
                        setState(context.getString(R.string.call_call_cancelled))
                        tvNameHistoryCall.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorSecondaryAccent
                            )
                        )
                        tvStateHistoryCall.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.vcall_ic_call_history_phone_aborted,
                            0,
                            0,
                            0
                        )
                    } else if ((data.mainCallHistory.status.equals("reject"))) {
                        ivAvatarLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_ingoing_false)
                        // An incoming reject uses the you-declined label, the counterpart of
                        // call_call_declined on the outgoing side.
                        setState(context.getString(R.string.call_call_you_decline))
                        tvNameHistoryCall.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorSecondaryAccent
                            )
                        )
                        tvStateHistoryCall.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.vcall_ic_call_history_phone_aborted,
                            0,
                            0,
                            0
                        )
                    } else if (((data.mainCallHistory.status.equals("incoming"))
                                || (data.mainCallHistory.status.equals("end"))
                                || (data.mainCallHistory.status.equals("accept"))
                                || (data.mainCallHistory.status.equals("connected")))
                    ) {
                        // A successful incoming call accepts the status incoming itself, just as
                        // the outgoing success case accepts outgoing, plus end, accept and
                        // connected.
                        ivAvatarLogoCallHistory.setImageResource(R.drawable.vcall_ic_call_history_phone_ingoing_true)
                        setState(context.getString(R.string.call_call_in))
                        tvNameHistoryCall.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.baseTextColor
                            )
                        )
                        tvStateHistoryCall.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.vcall_ic_call_history_phone_succes,
                            0,
                            0,
                            0
                        )
                    }
                }
            }
        }

        // Listeners are set again on every bind, so a recycled row reports the bundle it currently
        // shows rather than the one from an earlier position.
        with(itemView) {
            setOnClickListener {
                listenerRecyclerView.onItemClicked(data)
            }
            setOnLongClickListener {
                listenerRecyclerView.onItemLongClicked(data)
                // Returning true marks the long press as consumed, so the row's ordinary click
                // listener does not also fire.
                true
            }
        }
    }
}
