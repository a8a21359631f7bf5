/*
 * A mutable record: the subscription starts UNSETTLLED with subId 0 until they are set.
 */
package id.jalvevio.android.utils.portsip.util

/**
 * A presence contact: a SIP address that asked to subscribe to this account, and the decision
 * made on its request.
 */
class Contact {
    enum class SUBSCRIBE_STATE_FLAG { UNSETTLLED, ACCEPTED, REJECTED, UNSUBSCRIBE }

    var sipAddr: String? = null
    var subId: Long = 0
    var subRequestDescription: String? = null
    var subDescription: String? = null
    var state = SUBSCRIBE_STATE_FLAG.UNSETTLLED
}
