package id.jalvevio.android.ui.chat

/** The copy action calls the mention helpers of id.jalvevio.android.utils on the text itself. */
internal fun String.isContainsMention(): Boolean = id.jalvevio.android.utils.isContainsMention(this)

internal fun String.renderMention(): String = id.jalvevio.android.utils.renderMention(this)
