/*
 * Supplies Koin with a SearchChatsContactsUseCase whose SearchChatsContactsUseCaseImpl receives
 * the SearchRepository resolved from the given scope.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.SearchRepository
import id.jalvevio.domain.usecases.search.SearchChatsContactsUseCase
import id.jalvevio.domain.usecases.search.SearchChatsContactsUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchChatsContactsUseCaseFactory : Function2<Scope, DefinitionParameters, SearchChatsContactsUseCase> {
    /**
     * Creates a new implementation per call, and resolution throws when no SearchRepository
     * definition is available to the scope.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): SearchChatsContactsUseCase =
        SearchChatsContactsUseCaseImpl(repository = scope.get<SearchRepository>())

}
