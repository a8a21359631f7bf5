/*
 * Holds one call-history record; every field is nullable, so each reader must cope with missing
 * values.
 */
package id.jalvevio.android.ui.main.fragment.call

data class MainCallHistory(
    val callId: String?,
    val avatar: String?,
    val name: String?,
    val phone: String?,
    val email: String?,
    val status: String?,
    val dir: String?,
    val duration: Int?,
    val time: String?,
    val date: String?
)
