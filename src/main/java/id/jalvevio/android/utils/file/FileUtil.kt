/*
 * Two copy helpers. shareFrom turns a content or file uri into a real file in the cache folder
 * "shared", named after the source. saveFile copies an existing file into the public Downloads
 * folder. Both overwrite a file of the same name already there.
 */
package id.jalvevio.android.utils.file

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import java.io.File

/**
 * File helpers of the app: copies of shared content and of downloaded files, written from their
 * callers (shareFrom: a readable copy of a content uri; saveFile: a downloaded file kept under its
 * own name).
 */
object FileUtil {

    /** Copies what the uri points at into the app's cache, keeping its display name. */
    @JvmStatic
    fun shareFrom(context: Context, uri: Uri): File {
        var name = uri.lastPathSegment?.substringAfterLast('/') ?: "shared"
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // File(it).name drops any folder part of the display name, so "docs/a.pdf" is written
            // as "a.pdf" inside the shared folder.
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index)?.let { name = File(it).name }
        }
        val file = File(File(context.cacheDir, "shared").apply { mkdirs() }, name)
        if (uri.scheme == "file") {
            File(uri.path!!).copyTo(file, overwrite = true)
        } else {
            // When the resolver gives no stream, nothing is written and the returned file may not
            // exist.
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
        }
        return file
    }

    /** Copies a downloaded file to the public downloads folder under the given name. */
    @JvmStatic
    fun saveFile(file: File, name: String): File {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        dir.mkdirs()
        return file.copyTo(File(dir, name), overwrite = true)
    }
}
