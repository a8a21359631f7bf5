/*
 * Wires StoryViewModel for Koin from seven scope lookups covering the story use cases, AppPrefs
 * and ContactStoryDao.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.story.StoryViewModel
import id.jalvevio.data.local.dao.ContactStoryDao
import id.jalvevio.domain.usecases.story.DeleteStoryUseCase
import id.jalvevio.domain.usecases.story.GetOtherUserStoriesUseCase
import id.jalvevio.domain.usecases.story.GetUserStoriesUseCase
import id.jalvevio.domain.usecases.story.PostStoryUseCase
import id.jalvevio.domain.usecases.story.UpdateSeenStoryUseCase
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition: each call builds a new StoryViewModel. `parameters` is ignored, so parameters given at
 * injection have no effect.
 */
internal object StoryViewModelDefinition: Function2<Scope, DefinitionParameters, StoryViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StoryViewModel {
        // Lookups run in argument order and must match the constructor's parameter order.
        // AccountViewModelDefinition also asks for AppPrefs, both story-reading use cases and
        // ContactStoryDao, so changing one of those bindings affects both view models.
        return StoryViewModel(
            scope.get<UpdateSeenStoryUseCase>(), scope.get<DeleteStoryUseCase>(), scope.get<PostStoryUseCase>(), scope.get<GetUserStoriesUseCase>(),
            scope.get<AppPrefs>(), scope.get<GetOtherUserStoriesUseCase>(), scope.get<ContactStoryDao>()
        )
    }
}
