/*
 * Builds a SearchDiscoverUseCase for Koin, backing SearchDiscoverUseCaseImpl with the
 * DiscoverRepository found in the requesting scope.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.DiscoverRepository
import id.jalvevio.domain.usecases.discover.SearchDiscoverUseCase
import id.jalvevio.domain.usecases.discover.SearchDiscoverUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchDiscoverUseCaseFactory : Function2<Scope, DefinitionParameters, SearchDiscoverUseCase> {
    /**
     * Every invocation constructs a fresh implementation, and scope.get throws if
     * DiscoverRepository is not registered, so nothing is returned.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): SearchDiscoverUseCase =
        SearchDiscoverUseCaseImpl(
            repository = scope.get<DiscoverRepository>()
        )
}
