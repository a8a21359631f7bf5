/*
 * Creates an AttachmentContactViewModel for Koin from two contact use cases looked up in the
 * resolving scope. The definition parameters are ignored.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.attachment.contact.AttachmentContactViewModel
import id.jalvevio.domain.usecases.contact.GetContactListUseCase
import id.jalvevio.domain.usecases.contact.GetPhonebookContactUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AttachmentContactViewModelDefinition :
    (Scope, DefinitionParameters) -> AttachmentContactViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AttachmentContactViewModel {
        // The contact list use case comes first and the phonebook one second, matching the
        // constructor's positional order.
        return AttachmentContactViewModel(
            scope.get<GetContactListUseCase>(),
            scope.get<GetPhonebookContactUseCase>()
        )
    }
}
