/*
 * Callback contract: rooms go to onSuccess, failures to onError, nothing is returned.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.utils.Action

interface GetChatRoomsLocalUseCase {
    suspend operator fun invoke(onSuccess: Action<JalveVioChatRoom>, onError: Action<Throwable>)
}
