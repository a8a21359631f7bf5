package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import rx.functions.Action0

/**
 * Rx action that writes the given comment into the local Peldavik data store when invoked, adding it
 * or replacing the stored copy.
 */
internal class SendLinkMessageAction(private val peldavikComment: PeldavikComment):Action0 {
    override fun call() {
        PeldavikCore.getDataStore().addOrUpdate(peldavikComment)
    }
}
