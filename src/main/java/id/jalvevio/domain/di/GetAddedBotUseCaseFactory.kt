/*
 * Creates a GetAddedBotUseCase for Koin, backing GetAddedBotUseCaseImpl with the
 * DiscoverRepository found in the requesting scope.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.DiscoverRepository
import id.jalvevio.domain.usecases.discover.GetAddedBotUseCase
import id.jalvevio.domain.usecases.discover.GetAddedBotUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAddedBotUseCaseFactory : Function2<Scope, DefinitionParameters, GetAddedBotUseCase> {
    /**
     * A new instance is made per call, and a missing DiscoverRepository definition makes scope.get
     * throw.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): GetAddedBotUseCase =
        GetAddedBotUseCaseImpl(
            repository = scope.get<DiscoverRepository>()
        )
}
