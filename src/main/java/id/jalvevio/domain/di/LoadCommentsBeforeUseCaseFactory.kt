/*
 * Koin definition function producing a LoadCommentsBeforeUseCaseImpl wired to the ChatRepository
 * resolved from the given scope. Each invocation builds a new use case object, and resolution
 * throws if ChatRepository is unregistered.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.usecases.chat.LoadCommentsBeforeUseCase
import id.jalvevio.domain.usecases.chat.LoadCommentsBeforeUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoadCommentsBeforeUseCaseFactory :
    Function2<Scope, DefinitionParameters, LoadCommentsBeforeUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LoadCommentsBeforeUseCase {
        return LoadCommentsBeforeUseCaseImpl(
            scope.get<ChatRepository>()
        )
    }
}
