/*
 * Mutable holder for one upload's state: four boolean flags, an integer progress, and optional
 * upload info, chat comment, server response and thrown exception, all defaulting to false, zero
 * or null.
 */
package id.jalvevio.domain.event

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse

data class UploadEvent(
    var isUploading: Boolean = false,
    var isSuccess: Boolean = false,
    var isError: Boolean = false,
    var isComplete: Boolean = false,
    var progress: Int = 0,
    var uploadInfo: UploadInfo? = null,
    var peldavikComment: PeldavikComment? = null,
    var serverResponse: ServerResponse? = null,
    var exception: Throwable? = null
)
