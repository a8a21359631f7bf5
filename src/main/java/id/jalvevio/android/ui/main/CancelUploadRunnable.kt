/*
 * Deletes one comment from the local chat data store when run, with no server call.
 */
package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

class CancelUploadRunnable (private val comment: PeldavikComment) : Runnable {
    override fun run() {
        PeldavikCore.getDataStore().delete(comment)
    }
}
