/*
 * createSocialMediaSpan only builds the styled text; the caller still has to set it on the view.
 * Null text gives an empty result.
 */
package id.jalvevio.android.utils.socialtextview

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Patterns
import androidx.appcompat.widget.AppCompatTextView

/** A text view that colours mentions ("@name") and links in a text (createSocialMediaSpan). */
class SocialTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun createSocialMediaSpan(text: String?): CharSequence {
        val span = SpannableString(text ?: "")
        val color = 0xFF2196F3.toInt()
        // Each pattern runs over the whole text on its own, and every match gets a separate colour
        // span. "@ana.b_1," colours "@ana.b_1", since the comma ends the match.
        listOf(Regex("@[\\w.]+").toPattern(), Patterns.WEB_URL).forEach { pattern ->
            val matcher = pattern.matcher(span)
            while (matcher.find()) {
                span.setSpan(ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return span
    }
}
