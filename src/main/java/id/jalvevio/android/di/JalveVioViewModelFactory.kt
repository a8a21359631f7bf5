package id.jalvevio.android.di

import id.jalvevio.android.JalveVioViewModel
import id.jalvevio.domain.usecases.auth.LogoutUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds JalveVioViewModel with only LogoutUseCase, resolved from the scope at creation time.
 */
internal object JalveVioViewModelFactory : (Scope, DefinitionParameters) -> JalveVioViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): JalveVioViewModel {
        return JalveVioViewModel(scope.get<LogoutUseCase>())
    }
}
