/*
 * Passes the message and fileIdOrLink straight to FileManagerRepository.forwardFilemanager and
 * returns its Observable; since invoke is not suspend, it can be called outside a coroutine.
 */
package id.jalvevio.domain.usecases.filemanager

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.repositories.FileManagerRepository
import rx.Observable

class ForwardFileManagerUseCaseImpl(
    private val repository: FileManagerRepository
) : ForwardFileManagerUseCase {
    override operator fun invoke(
        message: PeldavikComment,
        fileIdOrLink: String
    ): Observable<PeldavikComment> =
        repository.forwardFilemanager(
            message,
            fileIdOrLink
        )
}
