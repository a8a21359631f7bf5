/*
 * Supplies Koin with a GetUserStoriesUseCase, constructed over the StoryRepository that the
 * requesting scope resolves.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.StoryRepository
import id.jalvevio.domain.usecases.story.GetUserStoriesUseCase
import id.jalvevio.domain.usecases.story.GetUserStoriesUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUserStoriesUseCaseDefinition : Function2<Scope, DefinitionParameters, GetUserStoriesUseCase> {
    /**
     * The repository is fetched per call, so a failed resolution surfaces here and no use case is
     * returned.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetUserStoriesUseCase = GetUserStoriesUseCaseImpl(scope.get<StoryRepository>())
}
