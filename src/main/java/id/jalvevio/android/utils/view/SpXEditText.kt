/*
 * MentionUser builds a fresh coloured "@username" span on each read, and insertSpannableString
 * puts such a span into the input's Editable.
 */
package id.jalvevio.android.utils.view

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The chat input, an EditText that holds mention spans (see MentionUser). */
class SpXEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)

/** A mention of a member as the input shows it: "@username", coloured. */
class MentionUser(val username: String) {
    val spannableString: SpannableString
        get() = SpannableString("@$username").apply {
            setSpan(ForegroundColorSpan(0xFF2196F3.toInt()), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}

/**
 * Puts a mention in place of the "@query" being typed at the end of the text (or appends it), and
 * a space after it.
 */
fun Editable.insertSpannableString(text: CharSequence) {
    val at = lastIndexOf('@')
    // "hi @an" becomes "hi @ana", then gets a trailing space. Once the text after the last '@'
    // holds a space, as in "hi @ana x", the mention is appended instead, giving "hi @ana x@ana ".
    if (at >= 0 && !substring(at).contains(' ')) replace(at, length, text) else append(text)
    append(" ")
}
