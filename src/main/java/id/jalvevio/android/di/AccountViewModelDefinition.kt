package id.jalvevio.android.di

import id.jalvevio.android.ui.main.fragment.account.AccountViewModel
import id.jalvevio.data.local.dao.ContactStoryDao
import id.jalvevio.data.local.dao.OtherUserDao
import id.jalvevio.domain.usecases.contact.SearchOAByUsernameUseCase
import id.jalvevio.domain.usecases.story.GetOtherUserStoriesUseCase
import id.jalvevio.domain.usecases.story.GetUserStoriesUseCase
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountViewModelDefinition: Function2<Scope, DefinitionParameters, AccountViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AccountViewModel {
        // AppPrefs, both story use cases and ContactStoryDao are also taken by
        // StoryViewModelDefinition. Changing those definitions therefore affects both view models.
        return AccountViewModel(
            p1.get<AppPrefs>(), p1.get<GetUserStoriesUseCase>(), p1.get<GetOtherUserStoriesUseCase>(), p1.get<ContactStoryDao>(), p1.get<OtherUserDao>(), p1.get<SearchOAByUsernameUseCase>()
        )
    }
}
