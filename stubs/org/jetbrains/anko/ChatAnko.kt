// Stand-in for Anko 0.10.8 "commons"/"sdk27" (org.jetbrains.anko), which no registry serves any
// more: the helpers the chat room calls (startActivityForResult, browse, share, textColor).
package org.jetbrains.anko

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
    startActivityForResult(AnkoInternals.createIntent(this, T::class.java, params), requestCode)

fun Context.browse(url: String, newTask: Boolean = false): Boolean = try {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply { if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    true
} catch (e: ActivityNotFoundException) {
    false
}

fun Context.share(text: String, subject: String = ""): Boolean = try {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(intent, null))
    true
} catch (e: ActivityNotFoundException) {
    false
}

/**
 * Reading this property gives the current text color in this stub; in Anko the getter is
 * deprecated at error level and throws.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
