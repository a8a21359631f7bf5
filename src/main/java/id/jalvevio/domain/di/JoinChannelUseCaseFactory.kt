/*
 * Builds a JoinChannelUseCase for Koin around the ChatRepository available in the calling scope.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.usecases.chat.JoinChannelUseCase
import id.jalvevio.domain.usecases.chat.JoinChannelUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JoinChannelUseCaseFactory : Function2<Scope, DefinitionParameters, JoinChannelUseCase> {
    /**
     * Constructs a new JoinChannelUseCaseImpl each time, and if ChatRepository has no definition,
     * scope.get throws before construction.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): JoinChannelUseCase =
        JoinChannelUseCaseImpl(
            repository = scope.get<ChatRepository>()
        )
}
