/*
 * Declares a callback-style deletion: it takes a list of FileManager items and a mode, returns
 * nothing, and reports through an onSuccess Action carrying a FileManager list or an onError
 * Action carrying a Throwable.
 */
package id.jalvevio.domain.usecases.filemanager

import id.jalvevio.domain.models.media.FileManagerResponse
import id.jalvevio.domain.utils.Action

interface DeleteMediaUseCase {
    suspend operator fun invoke(
        mediaList: List<FileManagerResponse.FileManager>,
        mode: String,
        onSuccess: Action<List<FileManagerResponse.FileManager>>,
        onError: Action<Throwable>
    )
}
