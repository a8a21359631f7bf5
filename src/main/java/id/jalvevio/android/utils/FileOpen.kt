package id.jalvevio.android.utils

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

/** Opens a downloaded file in an app that views its type (ActivityNotFoundException when none). */
object FileOpen {
    @JvmStatic
    fun openFile(context: Context, file: File) {
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        // NEW_TASK lets a non-activity context start the viewer, and the read grant lets that
        // viewer open the content URI.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileProvider.getUriForFile(context, "id.jalvevio.android.contentprovider", file), type)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
