/*
 * Forwards roomId, page, limit and filterBy, in that order, to
 * FileManagerRepository.getFileManager and returns its Result unchanged; a null limit is passed
 * through as null, with no default supplied here.
 */
package id.jalvevio.domain.usecases.filemanager

import id.jalvevio.domain.models.media.FileManagerResponse
import id.jalvevio.domain.repositories.FileManagerRepository
import id.jalvevio.domain.utils.Result

class GetFileManagerUseCaseImpl(private val repository: FileManagerRepository) :
    GetFileManagerUseCase {
    override suspend operator fun invoke(
        roomId: Long,
        page: Int,
        limit: Int?,
        filterBy: String
    ): Result<FileManagerResponse> =
        repository.getFileManager(
            roomId,
            page,
            limit,
            filterBy
        )
}
