/*
 * Builds an EditProfileViewModel for Koin. Each invoke call fetches EditProfilUseCase from the
 * supplied scope and constructs a new ViewModel around it.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.editprofile.EditProfileViewModel
import id.jalvevio.domain.usecases.editprofile.EditProfilUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditProfileViewModelFactory : (Scope, DefinitionParameters) -> EditProfileViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): EditProfileViewModel {
        return EditProfileViewModel(scope.get<EditProfilUseCase>())
    }
}
