// Stand-in for Anko 0.10.8 "sdk27-coroutines" (org.jetbrains.anko.sdk27.coroutines), not served by any
// registry: listener helpers whose handlers run as coroutines on the main thread.
package org.jetbrains.anko.sdk27.coroutines

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun View.onClick(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    // Runs the handler at once, inside the click call, until it first suspends; Anko 0.10.8 uses
    // CoroutineStart.DEFAULT instead.
    setOnClickListener { v ->
        GlobalScope.launch(context, CoroutineStart.UNDISPATCHED) { handler(v) }
    }
}

fun TextView.onEditorAction(
    context: CoroutineContext = Dispatchers.Main,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(v: TextView?, actionId: Int, event: KeyEvent?) -> Unit
) {
    setOnEditorActionListener { v, actionId, event ->
        GlobalScope.launch(context, CoroutineStart.UNDISPATCHED) { handler(v, actionId, event) }
        returnValue
    }
}
