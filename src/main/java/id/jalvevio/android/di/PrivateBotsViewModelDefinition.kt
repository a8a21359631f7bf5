/*
 * Creates a PrivateBotsViewModel for Koin from three bot use cases and the contact DAO, all looked
 * up in the resolving scope. The definition parameters are ignored.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.discover.private_bots.PrivateBotsViewModel
import id.jalvevio.data.local.dao.ContactDao
import id.jalvevio.domain.usecases.discover.DeleteBotUseCase
import id.jalvevio.domain.usecases.discover.GetAddedBotUseCase
import id.jalvevio.domain.usecases.discover.RemoveBotUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PrivateBotsViewModelDefinition : (Scope, DefinitionParameters) -> PrivateBotsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PrivateBotsViewModel {
        // The fetch, remove and delete use cases come before the DAO, matching the constructor's
        // parameter order.
        return PrivateBotsViewModel(
            scope.get<GetAddedBotUseCase>(),
            scope.get<RemoveBotUseCase>(),
            scope.get<DeleteBotUseCase>(),
            scope.get<ContactDao>()
        )
    }
}
