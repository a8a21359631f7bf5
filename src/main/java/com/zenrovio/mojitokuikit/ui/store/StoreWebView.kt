/*
 * Reports every scroll change to at most one callback; setting another replaces it, and null stops
 * the reports.
 */
package com.zenrovio.mojitokuikit.ui.store

import android.content.Context
import android.webkit.WebView

/** The store page's WebView; reports each scroll to the callback set on it. */
class StoreWebView(context: Context) : WebView(context) {
    interface ScrollChangedCallback {
        fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int)
    }

    private var scrollChangedCallback: ScrollChangedCallback? = null

    fun setOnScrollChangedCallback(callback: ScrollChangedCallback?) {
        scrollChangedCallback = callback
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // super runs first, so the WebView's own handling is done before the callback gets the new
        // and old offsets.
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangedCallback?.onScrollChanged(l, t, oldl, oldt)
    }
}
