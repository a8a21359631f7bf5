package com.zenrovio.mojitokcore

import android.util.Log

/**
 * Each method logs under the one tag only when enabled is true and logLevel is at most that
 * method's own level value, so logLevel works as a minimum threshold.
 */
internal object DLog {
    private const val TAG = "Zenrovio"
    private const val BASE = "com.zenrovio."

    /**
     * Starts at the VERBOSE value, and setLogger replaces it together with enabled.
     */
    var logLevel = Zenrovio.LogLevel.VERBOSE.value
    var enabled: Boolean = true

    /**
     * Returns the message text unchanged.
     */
    private fun buildLogMsg(message: String): String {
        val sb = StringBuilder()
        sb.append(message)

        return sb.toString()
    }

    fun e(message: String) {
        if (enabled && logLevel <= Zenrovio.LogLevel.ERROR.value) Log.e(TAG, buildLogMsg(message))
    }

    fun d(message: String) {
        if (enabled && logLevel <= Zenrovio.LogLevel.DEBUG.value) Log.d(TAG, buildLogMsg(message))
    }

    /**
     * Sends the message and exception straight to Log.e without buildLogMsg, so the exception's
     * stack trace is logged too.
     */
    fun e(message: String?, e: Exception?) {
        if (enabled && logLevel <= Zenrovio.LogLevel.ERROR.value) Log.e(TAG, message, e)
    }

    fun i(message: String) {
        if (enabled && logLevel <= Zenrovio.LogLevel.INFO.value) Log.i(TAG, buildLogMsg(message))
    }

    internal fun setLogger(enable: Boolean, level: Zenrovio.LogLevel) {
        enabled = enable
        logLevel = level.value
    }

    fun v(message: String) {
        if (enabled && logLevel <= Zenrovio.LogLevel.VERBOSE.value) Log.v(TAG, buildLogMsg(message))
    }

    fun w(message: String) {
        if (enabled && logLevel <= Zenrovio.LogLevel.WARN.value) Log.w(TAG, buildLogMsg(message))
    }
}
