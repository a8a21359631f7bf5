/*
 * An RxJava Action0 that writes the wrapped comment into the Peldavik core data store through
 * addOrUpdate when called.
 */
package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import rx.functions.Action0

internal class SendFileV2SubscriptionAction(private val peldavikComment: PeldavikComment) : Action0 {
    override fun call() {
        PeldavikCore.getDataStore().addOrUpdate(peldavikComment)
    }
}
