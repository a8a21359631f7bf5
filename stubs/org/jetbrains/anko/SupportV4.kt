// Stand-in for Anko 0.10.8 "support-v4" (org.jetbrains.anko.support.v4), not served by any registry:
// the Fragment helpers the app calls.
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import org.jetbrains.anko.AnkoInternals

/**
 * These extend the androidx Fragment, while Anko's own support-v4 helpers extend the support
 * library's Fragment.
 */
inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(requireActivity(), T::class.java, params)

inline fun <reified T : Any> Fragment.intentFor(vararg params: Pair<String, Any?>): Intent =
    AnkoInternals.createIntent(requireActivity(), T::class.java, params)

fun Fragment.toast(message: CharSequence): Toast = Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).apply { show() }

fun Fragment.toast(message: Int): Toast = Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).apply { show() }
