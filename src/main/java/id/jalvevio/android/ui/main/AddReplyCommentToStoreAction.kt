/*
 * Rx Action0 that, when called, writes the comment given at construction into the PeldavikCore
 * data store via addOrUpdate.
 */
package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import rx.functions.Action0

class AddReplyCommentToStoreAction(
    private val peldavikComment: PeldavikComment
) : Action0 {
    override fun call() {
        PeldavikCore.getDataStore().addOrUpdate(peldavikComment)
    }
}
