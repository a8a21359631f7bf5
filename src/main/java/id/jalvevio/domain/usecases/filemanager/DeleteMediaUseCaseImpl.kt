/*
 * Forwards the media list, mode and both callbacks, unchanged and in the same order, to
 * FileManagerRepository.deleteMedia.
 */
package id.jalvevio.domain.usecases.filemanager

import id.jalvevio.domain.models.media.FileManagerResponse
import id.jalvevio.domain.repositories.FileManagerRepository
import id.jalvevio.domain.utils.Action

class DeleteMediaUseCaseImpl(
    private val repository: FileManagerRepository
) : DeleteMediaUseCase {
    override suspend operator fun invoke(
        mediaList: List<FileManagerResponse.FileManager>,
        mode: String,
        onSuccess: Action<List<FileManagerResponse.FileManager>>,
        onError: Action<Throwable>
    ) {
        // Results arrive only through onSuccess and onError, which are passed as received; this
        // method neither calls them nor catches exceptions, so a throw from deleteMedia reaches
        // the caller of invoke directly.
        repository.deleteMedia(
            mediaList,
            mode,
            onSuccess,
            onError
        )
    }
}
