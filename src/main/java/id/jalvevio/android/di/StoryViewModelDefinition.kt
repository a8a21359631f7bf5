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
 * Koin definition: each call builds a new StoryViewModel. p2 is ignored, so parameters given at
 * injection have no effect.
 */
internal object StoryViewModelDefinition: Function2<Scope, DefinitionParameters, StoryViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): StoryViewModel {
        // Arguments are positional and follow the constructor's order.
        return StoryViewModel(
            p1.get<UpdateSeenStoryUseCase>(), p1.get<DeleteStoryUseCase>(), p1.get<PostStoryUseCase>(), p1.get<GetUserStoriesUseCase>(),
            p1.get<AppPrefs>(), p1.get<GetOtherUserStoriesUseCase>(), p1.get<ContactStoryDao>()
        )
    }
}
