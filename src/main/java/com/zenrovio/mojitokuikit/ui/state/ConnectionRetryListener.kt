/*
 * Callback that RetryStateFragment invokes from its refresh click before removing itself.
 */
package com.zenrovio.mojitokuikit.ui.state

/** Implemented by the fragment that hosts a RetryStateFragment; cmd is the string the retry state was made with. */
interface ConnectionRetryListener {
    fun onRetryConnection(cmd: String)
}
