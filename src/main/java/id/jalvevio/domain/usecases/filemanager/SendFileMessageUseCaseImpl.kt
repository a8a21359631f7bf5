/*
 * Hands the message and progress listener to FileManagerRepository.sendFileMessage and returns its
 * Observable as is; this class never calls the listener, so any progress reports come from the
 * repository.
 */
package id.jalvevio.domain.usecases.filemanager

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.domain.repositories.FileManagerRepository
import rx.Observable

class SendFileMessageUseCaseImpl(private val repository: FileManagerRepository) :
    SendFileMessageUseCase {
    override operator fun invoke(
        message: PeldavikComment,
        progressUploadListener: PeldavikApi.ProgressListener
    ): Observable<PeldavikComment> =
        repository.sendFileMessage(
            message,
            progressUploadListener
        )
}
