/*
 * Forwards fileId and mode to FileManagerRepository.deleteFileManager and returns the Flow it
 * builds; nothing is collected here, so the caller must collect the Flow.
 */
package id.jalvevio.domain.usecases.filemanager

import id.jalvevio.domain.repositories.FileManagerRepository
import kotlinx.coroutines.flow.Flow

class DeleteFileManagerUseCaseImpl(
    private val repository: FileManagerRepository
) : DeleteFileManagerUseCase {
    override suspend operator fun invoke(
        fileId: Long,
        mode: String
    ): Flow<String> = repository.deleteFileManager(
        fileId,
        mode
    )
}
