/*
 * Declares a suspending call that takes a file id and a mode string and returns a Flow of String.
 */
package id.jalvevio.domain.usecases.filemanager

import kotlinx.coroutines.flow.Flow

interface DeleteFileManagerUseCase {
    suspend operator fun invoke(
        fileId: Long,
        mode: String
    ): Flow<String>
}
