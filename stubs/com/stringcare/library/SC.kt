// Stand-in for StringCare's SC (com.stringcare:library, not served): the member the app calls.
// StringCare de-obfuscates strings at run time; this app keeps none obfuscated, so init only
// records the context.
package com.stringcare.library

import android.content.Context

object SC {
    @JvmStatic var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
