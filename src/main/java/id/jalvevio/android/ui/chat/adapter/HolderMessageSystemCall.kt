/*
 * Turns a call-event chat comment into a localized system line with a matching icon. It parses the
 * comment's extra payload as JSON, reads its nested "payload" object, and maps that object with
 * Gson onto a call system message. The call event and whether the current user placed the call
 * pick the text, which is written back into the comment, and a leading drawable. The comment is
 * bound to the layout only after this rewrite, together with its formatted time.
 */
package id.jalvevio.android.ui.chat.adapter

import android.view.View

import com.google.gson.Gson
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ChatItemSystemCallBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.utils.DateUtil
import id.jalvevio.android.utils.portsip.CallUtils
import id.jalvevio.domain.models.call.CaCallSystemMessage

import org.json.JSONObject

class HolderMessageSystemCall(private val view: View) :
    BindingViewHolder<ChatItemSystemCallBinding>(view) {

    /**
     * The activity supplies the text-size setting and the current user; if the extra payload or
     * the user is null, the comment keeps its stored message and the message view's drawable is
     * left untouched.
     */
    fun bind(data: PeldavikComment, chatRoomActivity: ChatRoomActivity) {

        chatRoomActivity.setTextSize(listOf(binding.tvMessage))
        val context = view.context
        val user = chatRoomActivity.caUser()
        val duration =
            CallUtils.millsecondToTimeFormat(data.time.time)

        if (data.extraPayload != null && user != null) {
            // The extra payload must be a JSON object string containing a "payload" object;
            // otherwise JSONObject throws and the bind fails.
            val messagePayload = JSONObject(data.extraPayload).getJSONObject("payload")
            val callSystembessage = Gson().fromJson<CaCallSystemMessage>(
                messagePayload.toString(),
                CaCallSystemMessage::class.java
            )
            // True when the current user placed the call, judged by comparing peldavik_email values.
            // It selects the first-person or third-person wording.
            val initiator = callSystembessage.caller_user.peldavik_email == user.peldavik_email
            // This mutates the comment object itself, so the replacement text stays in the data
            // model; any event other than the four listed falls back to the message carried in the
            // payload.
            data.message = when (callSystembessage.call_event) {
                "missed" -> context.getString(R.string.system_missed_call)
                "cancel" -> context.getString(
                    if (initiator)
                        R.string.system_you_canceled_call
                    else
                        R.string.system_canceled_call
                )
                "reject" -> context.getString(
                    if (initiator)
                        R.string.system_rejected_call
                    else
                        R.string.system_you_rejected_call
                )
                "incoming" -> context.getString(
                    if (initiator)
                        R.string.system_outgoing_call
                    else
                        R.string.system_incoming_call
                )
                else -> callSystembessage.message
            }

            // Only the start slot gets an icon (the zeros clear top, end and bottom); "missed" and
            // "reject" share one icon, and unknown events get a generic phone icon.
            binding.tvMessage.setCompoundDrawablesWithIntrinsicBounds(
                (when (callSystembessage.call_event) {
                    "missed" -> R.drawable.ic_systemcall_missed
                    "cancel" -> R.drawable.ic_systemcall_aboard
                    "reject" -> R.drawable.ic_systemcall_missed
                    "incoming" -> R.drawable.ic_systemcall_incoming
                    else -> R.drawable.vcall_ic_call_history_phone
                }), 0, 0, 0
            )
        }

        // Set after the message rewrite above, so the layout receives the comment with its
        // replaced text.
        binding.comment = data
        binding.tvTime.text = DateUtil().getTimeStringFromDate(data.time)
        if (data.extras != null) data.extras


    }
}
