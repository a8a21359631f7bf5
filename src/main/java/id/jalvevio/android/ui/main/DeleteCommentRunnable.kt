/*
 * Removes the given comment from the local data store when run; no server call is made.
 */
package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

class DeleteCommentRunnable(
    private val peldavikComment: PeldavikComment,
) : Runnable {
    override fun run() {
        PeldavikCore.getDataStore().delete(peldavikComment)
    }
}
