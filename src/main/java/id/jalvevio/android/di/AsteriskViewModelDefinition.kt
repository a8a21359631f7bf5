/*
 * Builds an AsteriskViewModel for Koin by pulling six dependencies from the resolving scope and
 * passing them to its constructor. The definition parameters are never read. Because the object is
 * the function Koin calls, each resolution of this ViewModel runs invoke once.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.call.AsteriskViewModel
import id.jalvevio.domain.usecases.call.GetHistoryCallUseCase
import id.jalvevio.domain.usecases.call.SaveHistoryCallUseCase
import id.jalvevio.domain.usecases.call.v2.AddUserAsteriskV2UseCase
import id.jalvevio.domain.usecases.call.v2.CheckUserAsteriskV2UseCase
import id.jalvevio.domain.usecases.contact.GetContactByPhoneUseCase
import id.jalvevio.domain.usecases.contact.GetLocalContactByPhoneNumberUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AsteriskViewModelDefinition : (Scope, DefinitionParameters) -> AsteriskViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AsteriskViewModel {
        // Arguments are positional, so their order must match the constructor. A binding missing
        // from the scope makes scope.get throw, so the ViewModel is not created.
        return AsteriskViewModel(
            scope.get<CheckUserAsteriskV2UseCase>(),
            scope.get<AddUserAsteriskV2UseCase>(),
            scope.get<GetHistoryCallUseCase>(),
            scope.get<SaveHistoryCallUseCase>(),
            scope.get<GetContactByPhoneUseCase>(),
            scope.get<GetLocalContactByPhoneNumberUseCase>()
        )
    }
}
