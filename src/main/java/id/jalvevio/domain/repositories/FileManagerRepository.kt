/*
 * Declares file contracts in three styles: suspend calls returning a Result or a Flow,
 * deleteMedia, which delivers only through Action callbacks, and plain functions returning rx
 * Observables of PeldavikComment. uploadFile returns Unit, so its outcome does not appear in its
 * signature.
 */
package id.jalvevio.domain.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.domain.models.media.FileManagerResponse
import id.jalvevio.domain.utils.Action
import id.jalvevio.domain.utils.Result
import java.io.File
import kotlinx.coroutines.flow.Flow
import rx.Observable

interface FileManagerRepository {
    /**
     * limit is nullable while page is required; filterBy here and mode in the delete methods are
     * free-form Strings with no values fixed by this contract.
     */
    suspend fun getFileManager(roomId: Long, page: Int, limit: Int?, filterBy: String): Result<FileManagerResponse>
    suspend fun deleteFileManager(fileId: Long, mode: String): Flow<String>
    suspend fun deleteMedia(mediaList: List<FileManagerResponse.FileManager>, mode: String, onSuccess: Action<List<FileManagerResponse.FileManager>>, onError: Action<Throwable>)
    /**
     * These three are not suspend and return rx Observables. sendFileMessage also reports upload
     * progress through the PeldavikApi listener.
     */
    fun forwardFilemanager(message: PeldavikComment, fileIdOrLink: String): Observable<PeldavikComment>
    fun sendFileMessage(message: PeldavikComment, progressUploadListener: PeldavikApi.ProgressListener): Observable<PeldavikComment>
    fun sendLinkMessage(message: PeldavikComment):Observable<PeldavikComment>
    suspend fun uploadFile(peldavikComment: PeldavikComment, fileMedia: File)
}
