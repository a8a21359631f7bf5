/*
 * Creates a GetOtherUserStoriesUseCase for Koin by resolving StoryRepository from the supplied
 * scope and passing it to GetOtherUserStoriesUseCaseImpl.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.StoryRepository
import id.jalvevio.domain.usecases.story.GetOtherUserStoriesUseCase
import id.jalvevio.domain.usecases.story.GetOtherUserStoriesUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetOtherUserStoriesUseCaseDefinition : Function2<Scope, DefinitionParameters, GetOtherUserStoriesUseCase> {
    /**
     * The parameters argument is unused; each call builds a new impl over the resolved repository.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetOtherUserStoriesUseCase = GetOtherUserStoriesUseCaseImpl(scope.get<StoryRepository>())
}
