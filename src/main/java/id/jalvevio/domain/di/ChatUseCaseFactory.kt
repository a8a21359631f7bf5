/*
 * Koin definition function that builds a ChatUseCaseImpl from the ChatRepository resolved in the
 * given scope. The lookup throws if no ChatRepository is registered there.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.usecases.ChatUseCase
import id.jalvevio.domain.usecases.ChatUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatUseCaseFactory :
    Function2<Scope, DefinitionParameters, ChatUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ChatUseCase {
        return ChatUseCaseImpl(
            scope.get<ChatRepository>()
        )
    }
}
