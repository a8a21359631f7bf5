/*
 * Builds an AttachmentDocumentViewModel for Koin. Each invoke call resolves
 * GetDocumentFilesUseCase from the passed scope at that moment and hands it to a new ViewModel,
 * and the singleton object holds no state.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.attachment.document.AttachmentDocumentViewModel
import id.jalvevio.domain.usecases.attachment.GetDocumentFilesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AttachmentDocumentViewModelFactory : (Scope, DefinitionParameters) -> AttachmentDocumentViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): AttachmentDocumentViewModel {
        return AttachmentDocumentViewModel(scope.get<GetDocumentFilesUseCase>())
    }
}
