/*
 * Sends text and link messages by passing each call straight to ChatRepository.sendTextMessage or
 * sendLinkMessage and returning the repository's Subscription. Only onError is rewrapped; onNext,
 * onSuccess and onFailed go through exactly as given.
 */
package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Action
import rx.Subscription

class SendMessageUseCaseImpl(private val repository: ChatRepository) : SendMessageUseCase {
    /**
     * Arguments keep the same order as the repository call; swapping onSuccess and onFailed would
     * still compile, since both take PeldavikComment.
     */
    override fun sendTextMessageUseCase(roomId: Long, peldavikComment: PeldavikComment, onNext: Action<PeldavikComment>, onError: Action<Throwable?>, onSuccess: Action<PeldavikComment>, onFailed: Action<PeldavikComment>): Subscription = repository.sendTextMessage(roomId, peldavikComment, onNext, Action { onError.call(it) }, onSuccess, onFailed)

    /**
     * The onError wrapper forwards each error to the caller's Action; as a new lambda, its
     * parameter type comes from the repository's signature rather than from Action<Throwable?>.
     */
    override fun sendLinkMessageUseCase(roomId: Long, peldavikComment: PeldavikComment, onNext: Action<PeldavikComment>, onError: Action<Throwable?>, onSuccess: Action<PeldavikComment>, onFailed: Action<PeldavikComment>): Subscription = repository.sendLinkMessage(roomId, peldavikComment, onNext, Action { onError.call(it) }, onSuccess, onFailed)
}
