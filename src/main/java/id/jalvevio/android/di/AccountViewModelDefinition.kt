/*
 * Supplies Koin with a builder for AccountViewModel. invoke resolves six dependencies from the
 * given scope, passes them to the constructor by position and ignores parameters.
 */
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
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountViewModel {
        // Lookups run left to right and must keep the constructor's order. A type with no binding
        // makes scope.get throw before the view model exists.
        return AccountViewModel(
            scope.get<AppPrefs>(), scope.get<GetUserStoriesUseCase>(), scope.get<GetOtherUserStoriesUseCase>(), scope.get<ContactStoryDao>(), scope.get<OtherUserDao>(), scope.get<SearchOAByUsernameUseCase>()
        )
    }
}
