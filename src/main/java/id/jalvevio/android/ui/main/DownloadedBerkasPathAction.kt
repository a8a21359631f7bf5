/*
 * Rx Action1 that, given a File, stores its absolute path in the PeldavikCore data store, keyed by
 * the comment's room id and comment id.
 */
package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import java.io.File

import rx.functions.Action1

class DownloadedBerkasPathAction(
    private val peldavikComment: PeldavikComment
) : Action1<File> {
    override fun call(file: File) {
        PeldavikCore.getDataStore().addOrUpdateLocalPath(
            peldavikComment.roomId,
            peldavikComment.id,
            file.absolutePath
        )
    }
}
