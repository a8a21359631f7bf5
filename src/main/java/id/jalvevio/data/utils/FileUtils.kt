/*
 * Turns a Uri into a name, a path or a File. File and schemeless Uris are used in place. Content
 * Uris are named by the resolver and copied into the cache folder on every getPath or getFile
 * call.
 */
package id.jalvevio.data.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * File helpers for content and file Uris: a file Uri is read in place, a content Uri is copied to
 * the cache folder first.
 */
object FileUtils {

    fun getFileName(context: Context, uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            // The cursor is closed on every exit, including the early return; no row or a null
            // name falls through to the path segment.
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
            }
        }
        return uri.lastPathSegment?.substringAfterLast('/') ?: ""
    }

    /** The text after the last dot of the last path segment, without the dot ("pdf", as the document tabs compare it); "" when there is none. */
    fun getExtension(uri: String): String {
        // Cutting at the last '/' first keeps dots in folder names out of the result, so
        // "dir.v2/file" gives "".
        val name = uri.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        return if (dot >= 0) name.substring(dot + 1) else ""
    }

    fun getPath(context: Context, uri: Uri): String {
        return if (uri.scheme == ContentResolver.SCHEME_FILE || uri.scheme == null) uri.path ?: ""
        else getFile(context, uri).absolutePath
    }

    fun getFile(context: Context, uri: Uri): File {
        if (uri.scheme == ContentResolver.SCHEME_FILE || uri.scheme == null) return File(uri.path!!)
        // File(...).name keeps only the last part of the display name, so the copy always lands
        // directly in cacheDir; equal names share one cache file.
        val file = File(context.cacheDir, File(getFileName(context, uri)).name.ifEmpty { "file" })
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}
