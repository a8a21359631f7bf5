/*
 * Builds the SplashViewModel for Koin from app preferences and the chat room fetch use case, both
 * taken from the scope.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.splash.SplashViewModel
import id.jalvevio.domain.usecases.chat.GetChatRoomsUseCase
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SplashViewModelDefinition : (Scope, DefinitionParameters) -> SplashViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SplashViewModel {
        // Preferences are passed first and the use case second, as the constructor expects.
        return SplashViewModel(
            scope.get<AppPrefs>(),
            scope.get<GetChatRoomsUseCase>()
        )
    }
}
