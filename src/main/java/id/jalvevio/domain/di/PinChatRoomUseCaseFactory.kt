/*
 * Koin definition function producing a PinChatRoomUseCaseImpl backed by the ChatRepository from
 * the given scope. Every call constructs a fresh use case object, and resolution throws if
 * ChatRepository is unregistered.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.usecases.chat.PinChatRoomUseCase
import id.jalvevio.domain.usecases.chat.PinChatRoomUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PinChatRoomUseCaseFactory :
    Function2<Scope, DefinitionParameters, PinChatRoomUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PinChatRoomUseCase {
        return PinChatRoomUseCaseImpl(
            scope.get<ChatRepository>()
        )
    }
}
