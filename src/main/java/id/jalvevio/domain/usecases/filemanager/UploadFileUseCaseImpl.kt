/*
 * Forwards the comment and file to FileManagerRepository.uploadFile and returns Unit, so invoke
 * yields no result value.
 */
package id.jalvevio.domain.usecases.filemanager

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.repositories.FileManagerRepository
import java.io.File

class UploadFileUseCaseImpl(private val repository: FileManagerRepository) :
    UploadFileUseCase {
    override suspend operator fun invoke(
        peldavikComment: PeldavikComment,
        fileMedia: File
    ) {
        // The call is awaited inside this suspend function, so invoke finishes only after
        // uploadFile returns, and any exception it throws reaches the caller.
        repository.uploadFile(
            peldavikComment,
            fileMedia
        )
    }
}
