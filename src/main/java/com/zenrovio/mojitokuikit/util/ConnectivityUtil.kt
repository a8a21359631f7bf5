/*
 * Reports whether the network is usable, and treats a status that has not been reported yet (null)
 * as online.
 */
package com.zenrovio.mojitokuikit.util

import com.zenrovio.mojitokcore.MJTConnectivityManager

/** Network check for the sticker UI: online unless the connectivity manager has reported offline. */
object ConnectivityUtil {
    fun isNetworkAvailable(): Boolean =
        MJTConnectivityManager.mjtConnectivityStatus.value?.isOnline() ?: true
}
