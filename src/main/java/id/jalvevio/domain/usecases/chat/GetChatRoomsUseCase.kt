/*
 * Same callback contract as the local variant: results to onSuccess, errors to onError.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.utils.Action

interface GetChatRoomsUseCase {

    suspend operator fun invoke(onSuccess: Action<JalveVioChatRoom>, onError: Action<Throwable>)

}
