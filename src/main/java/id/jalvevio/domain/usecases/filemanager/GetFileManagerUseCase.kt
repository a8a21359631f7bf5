/*
 * Declares a paged, suspending lookup by room id and a filterBy string that yields
 * Result<FileManagerResponse>; limit is nullable.
 */
package id.jalvevio.domain.usecases.filemanager

import id.jalvevio.domain.models.media.FileManagerResponse
import id.jalvevio.domain.utils.Result

interface GetFileManagerUseCase {
    suspend operator fun invoke(
        roomId: Long,
        page: Int,
        limit: Int?,
        filterBy: String
    ): Result<FileManagerResponse>
}
