package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import rx.functions.Action0

class AddOrUpdateComment(
    val peldavikComment: PeldavikComment
): Action0 {
    /**
     * Saves the comment to the PeldavikCore data store on each invocation.
     */
    override fun call() {
        PeldavikCore.getDataStore().addOrUpdate(peldavikComment)
    }
}
