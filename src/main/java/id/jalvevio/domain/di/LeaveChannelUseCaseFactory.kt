/*
 * Creates a LeaveChannelUseCase for Koin, handing the scope's ChatRepository to
 * LeaveChannelUseCaseImpl.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.usecases.chat.LeaveChannelUseCase
import id.jalvevio.domain.usecases.chat.LeaveChannelUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LeaveChannelUseCaseFactory : Function2<Scope, DefinitionParameters, LeaveChannelUseCase> {
    /**
     * Each call returns a newly built implementation, and Koin raises an exception when
     * ChatRepository cannot be resolved from this scope.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): LeaveChannelUseCase =
        LeaveChannelUseCaseImpl(
            repository = scope.get<ChatRepository>()
        )
}
