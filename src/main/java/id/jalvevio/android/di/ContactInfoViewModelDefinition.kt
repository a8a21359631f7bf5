/*
 * Wires a ContactInfoViewModel for Koin from dependencies pulled out of the resolving scope: a
 * contact search use case, app preferences, two DAOs and a file manager use case. The definition
 * parameters go unused.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.chat.contact_info.ContactInfoViewModel
import id.jalvevio.data.local.dao.MutedRoomDao
import id.jalvevio.data.local.dao.OtherUserDao
import id.jalvevio.domain.usecases.contact.SearchContactByEmailUseCase
import id.jalvevio.domain.usecases.filemanager.GetFileManagerUseCase
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContactInfoViewModelDefinition : (Scope, DefinitionParameters) -> ContactInfoViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContactInfoViewModel {
        // Each lookup is keyed by its generic type, and the constructor takes its arguments by
        // position. The five gets must stay in the constructor's parameter order, or the call no
        // longer type-checks.
        return ContactInfoViewModel(
            scope.get<SearchContactByEmailUseCase>(),
            scope.get<AppPrefs>(),
            scope.get<OtherUserDao>(),
            scope.get<MutedRoomDao>(),
            scope.get<GetFileManagerUseCase>()
        )
    }
}
