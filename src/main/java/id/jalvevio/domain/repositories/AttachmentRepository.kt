/*
 * Declares one suspend contract that turns a File into a Result-wrapped list of ExternalDocument.
 */
package id.jalvevio.domain.repositories

import id.jalvevio.domain.models.attachment.ExternalDocument
import id.jalvevio.domain.utils.Result
import java.io.File

interface AttachmentRepository {
    suspend fun getDocumentFiles(files: File): Result<List<ExternalDocument>>
}
