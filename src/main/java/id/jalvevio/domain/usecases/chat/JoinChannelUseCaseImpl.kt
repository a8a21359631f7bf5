/*
 * Passes the creator user id and room unique id straight to ChatRepository.joinChannel; the return
 * type is inferred from that call.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.repositories.ChatRepository

class JoinChannelUseCaseImpl(private val repository: ChatRepository) : JoinChannelUseCase {
    override suspend operator fun invoke(
            creatorUserId: Long,
            peldavikChatroomUniqueId: String
    )
            = repository.joinChannel(creatorUserId, peldavikChatroomUniqueId)

}
