/*
 * Declares a non-suspending call that takes a PeldavikComment and a string named fileIdOrLink and
 * returns an rx Observable of PeldavikComment.
 */
package id.jalvevio.domain.usecases.filemanager

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import rx.Observable

interface ForwardFileManagerUseCase {
    operator fun invoke(
        message: PeldavikComment,
        fileIdOrLink: String
    ): Observable<PeldavikComment>
}
