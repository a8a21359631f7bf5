/*
 * Holds the RTS logging flag and level; only setLogger changes them, and always both together.
 */
package com.zenrovio.mojitokcore.rts.utils

import com.zenrovio.mojitokcore.Zenrovio

/** Logging switch of the real-time sticker (RTS) part, set together with the SDK's own. */
object RtsUtils {
    var logEnabled = true
        private set
    var logLevel = Zenrovio.LogLevel.VERBOSE
        private set

    fun setLogger(enable: Boolean, level: Zenrovio.LogLevel) {
        logEnabled = enable
        logLevel = level
    }
}
