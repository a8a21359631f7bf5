/*
 * Declares the two link kinds and the match record that AutoLinkTextView builds and passes to its
 * click listener.
 */
package id.jalvevio.android.utils.autolink

/** The kinds of text AutoLinkTextView makes clickable. */
enum class Mode { MENTION, URL }

val MODE_MENTION = Mode.MENTION
val MODE_URL = Mode.URL

/** One clickable match: its text as written, where it stands, and its kind. */
data class AutoLinkItem(val startPoint: Int, val endPoint: Int, val originalText: String, val mode: Mode)
