/*
 * Builds a PostStoryUseCase for Koin by wrapping the StoryRepository from the requesting scope in
 * PostStoryUseCaseImpl.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.StoryRepository
import id.jalvevio.domain.usecases.story.PostStoryUseCase
import id.jalvevio.domain.usecases.story.PostStoryUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PostStoryUseCaseDefinition : Function2<Scope, DefinitionParameters, PostStoryUseCase> {
    /**
     * The parameters are ignored, and each invocation constructs a new PostStoryUseCaseImpl.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): PostStoryUseCase = PostStoryUseCaseImpl(scope.get<StoryRepository>())
}
