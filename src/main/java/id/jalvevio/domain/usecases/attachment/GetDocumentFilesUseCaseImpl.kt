/*
 * Delegates to AttachmentRepository.getDocumentFiles with the same File and returns its Result
 * unchanged; any scanning, filtering or error wrapping happens in the repository.
 */
package id.jalvevio.domain.usecases.attachment

import id.jalvevio.domain.models.attachment.ExternalDocument
import id.jalvevio.domain.repositories.AttachmentRepository
import id.jalvevio.domain.utils.Result
import java.io.File

class GetDocumentFilesUseCaseImpl(private val repository: AttachmentRepository) : GetDocumentFilesUseCase{
    override suspend fun invoke(file: File): Result<List<ExternalDocument>> {
        return repository.getDocumentFiles(file)
    }
}
