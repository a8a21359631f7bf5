/*
 * Helpers for Android screens: toasts and snackbars, a snackbar whose action opens Wi-Fi settings,
 * email and leading-zero number checks, a connectivity check, a loading dialog and keyboard
 * hiding. The functions share no state, and each works on the Context or View its caller passes
 * in.
 */
package com.peldavik.qisme.auth.util

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.peldavik.qisme.auth.R

fun Context.toast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) = Toast.makeText(this, message, duration).show()

fun View.snackbar(message: CharSequence, duration: Int = Snackbar.LENGTH_LONG) = Snackbar.make(this, message, duration).show()

fun View.snackbarAction(message: CharSequence, duration: Int = Snackbar.LENGTH_LONG) =
    Snackbar.make(this, message, duration).setAction("atur") {
        it.context.startActivity(
            Intent(Settings.ACTION_WIFI_SETTINGS)
        )
    }.show()

fun isValidEmail(email: String): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

fun isNumberWithZeroFirst(number: String): Boolean {
    // Needs at least two characters, since substring(1, 2) throws otherwise; "0812" gives true and
    // "0012" false.
    return number.run { substring(0, 1).compareTo("0") == 0 && substring(1, 2).compareTo("0") != 0 }
}

fun verifyAvailableNetwork(context: Context): Boolean {
    val connectivityManager = context
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    // With no active network, activeNetworkInfo is null and this returns false.
    return networkInfo != null && networkInfo.isConnected
}

/**
 * Returns the dialog without showing it, and since it can't be cancelled the caller must dismiss
 * it.
 */
fun setLoading(context: Context): AlertDialog {
    val view = LayoutInflater.from(context).inflate(R.layout.popup_loading, null, false)
    return AlertDialog.Builder(context, R.style.PopupDialog)
        .setCancelable(false).setView(view)
        .create()
}

fun hideSoftKeyBoard(context: Context, view: View) {
    try {
        val imeManager: InputMethodManager? = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imeManager?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.SHOW_FORCED)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
