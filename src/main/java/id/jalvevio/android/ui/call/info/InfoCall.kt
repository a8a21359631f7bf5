/*
 * Immutable call status: three flags, a call-type message and an optional log time.
 */
package id.jalvevio.android.ui.call.info

data class InfoCall (
    val stateCall: Boolean,
    val stateProcessCall: Boolean,
    val stateTypeCall: Boolean,
    val messageTypeCall: String,
    val logTime: String?
)
