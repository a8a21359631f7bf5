/*
 * Passes the message unchanged to FileManagerRepository.sendLinkMessage and returns its
 * Observable; unlike SendFileMessageUseCaseImpl, no progress listener is involved.
 */
package id.jalvevio.domain.usecases.filemanager

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.repositories.FileManagerRepository
import rx.Observable

class SendLinkMessageUseCaseImpl(private val repository: FileManagerRepository) :
    SendLinkMessageUseCase {
    override operator fun invoke(message: PeldavikComment): Observable<PeldavikComment> =
        repository.sendLinkMessage(message)
}
