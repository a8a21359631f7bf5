/*
 * Pairs a fixed notification id with the icon and text resource ids last used; both stay 0 until
 * set.
 */
package id.jalvevio.android.utils.portsip.notifications

/**
 * The notification id kept for one remote address, and the icon and text it was last posted with.
 */
class Notifiable(val notificationId: Int) {
    var iconResourceId: Int = 0
    var textResourceId: Int = 0

    override fun toString(): String =
        "Notifiable(id=$notificationId, icon=$iconResourceId, text=$textResourceId)"
}
