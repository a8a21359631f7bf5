/*
 * Contract for listing documents for a given File as a Result of ExternalDocument items.
 */
package id.jalvevio.domain.usecases.attachment

import id.jalvevio.domain.models.attachment.ExternalDocument
import id.jalvevio.domain.utils.Result
import java.io.File

interface GetDocumentFilesUseCase {
    suspend operator fun invoke(file:File) : Result<List<ExternalDocument>>
}
