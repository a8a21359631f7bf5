/*
 * Declares a suspending call that takes a PeldavikComment and a File and returns nothing.
 */
package id.jalvevio.domain.usecases.filemanager

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import java.io.File

interface UploadFileUseCase {
    suspend operator fun invoke(
        peldavikComment: PeldavikComment,
        fileMedia: File
    )
}
