/*
 * Gives Koin a GetChannelChatroomUseCase whose GetChannelChatroomUseCaseImpl is wired to the
 * ChatRepository resolved from the calling scope.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.usecases.chat.GetChannelChatroomUseCase
import id.jalvevio.domain.usecases.chat.GetChannelChatroomUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetChannelChatroomUseCaseFactory : Function2<Scope, DefinitionParameters, GetChannelChatroomUseCase> {
    /**
     * Builds a fresh implementation on each invocation, and resolution fails with a Koin exception
     * when no ChatRepository is defined.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): GetChannelChatroomUseCase =
        GetChannelChatroomUseCaseImpl(
            repository = scope.get<ChatRepository>()
        )
}
