/*
 * Builds a DeleteStoryUseCase for Koin by resolving the StoryRepository from the requesting scope
 * and wrapping it in DeleteStoryUseCaseImpl.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.StoryRepository
import id.jalvevio.domain.usecases.story.DeleteStoryUseCase
import id.jalvevio.domain.usecases.story.DeleteStoryUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteStoryUseCaseDefinition : Function2<Scope, DefinitionParameters, DeleteStoryUseCase> {
    /**
     * DefinitionParameters are ignored, so callers pass none, and every call constructs a new
     * impl.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): DeleteStoryUseCase = DeleteStoryUseCaseImpl(scope.get<StoryRepository>())
}
