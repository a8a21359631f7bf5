/*
 * Contract for sending text and link messages into a room. Both methods take the same six
 * arguments and return an rx Subscription that the caller can hold to unsubscribe. onError takes a
 * nullable Throwable, while onNext, onSuccess and onFailed each receive a PeldavikComment.
 */
package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.utils.Action
import rx.Subscription

interface SendMessageUseCase {
    fun sendTextMessageUseCase(
            roomId: Long,
            peldavikComment: PeldavikComment,
            onNext: Action<PeldavikComment>,
            onError: Action<Throwable?>,
            onSuccess: Action<PeldavikComment>,
            onFailed: Action<PeldavikComment>,
    ): Subscription

    fun sendLinkMessageUseCase(
            roomId: Long,
            peldavikComment: PeldavikComment,
            onNext: Action<PeldavikComment>,
            onError: Action<Throwable?>,
            onSuccess: Action<PeldavikComment>,
            onFailed: Action<PeldavikComment>,
    ): Subscription
}
