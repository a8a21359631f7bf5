/*
 * Resolves a MediaStore item to the File at the path stored in its data column. The content URI is
 * picked from the item's video or image flag, with the general external files table as the
 * fallback.
 */
package id.jalvevio.android.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import id.jalvevio.domain.models.media.MediaBucketItem
import java.io.File

class UploadUtils {
    fun getRealPath(context: Context, items: MediaBucketItem): File? {
        val projection = arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Images.ImageColumns.DATA)
        val uri = when {
            items.isVideo -> Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, items.id.toString())
            items.isImage -> Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, items.id.toString())
            else -> Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), items.id.toString())
        }
        // The query result is forced non-null, so a null cursor throws here.
        val cursor: Cursor = context.contentResolver.query(uri, projection, null, null, null)!!
        val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
        var file: File? = null
        // An empty cursor or a null path gives null; the cursor is closed in both cases.
        if (cursor.moveToFirst()) {
            file = cursor.getString(column_index)?.let { File(it) }
        }
        cursor.close()
        return file
    }
}
