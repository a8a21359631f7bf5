/*
 * Declares a non-suspending call that takes a PeldavikComment and a PeldavikApi.ProgressListener
 * and returns an rx Observable of PeldavikComment.
 */
package id.jalvevio.domain.usecases.filemanager

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import rx.Observable

interface SendFileMessageUseCase {
    operator fun invoke(
        message: PeldavikComment,
        progressUploadListener: PeldavikApi.ProgressListener
    ): Observable<PeldavikComment>
}
