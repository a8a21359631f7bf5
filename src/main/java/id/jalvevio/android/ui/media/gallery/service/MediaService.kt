/*
 * Copies an input stream into a new MediaStore row and returns that row's content Uri, or null
 * when the insert gives no Uri or an exception is thrown. Both methods follow the same steps. They
 * fill ContentValues with the title, display name, MIME type and time stamps, adding a DATA file
 * path on API 23 and lower. They then insert the row through the ContentResolver and copy the
 * bytes into the output stream opened on the returned Uri. The caller hands over the input stream,
 * which is closed after a successful copy.
 */
package id.jalvevio.android.ui.media.gallery.service

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import id.jalvevio.android.utils.FileNameUtils

import java.io.File
import java.io.InputStream
import java.util.UUID

class MediaService {

    /**
     * Names the media kind; the video method uses it to choose between the Video and Images tables
     * for the insert.
     */
    enum class SAVE_TYPE {
        VIDEO, PHOTO
    }

    /**
     * Inserts into the Images table, storing fname as both TITLE and DISPLAY_NAME.
     */
    fun savePhotStreamToContentResolver(mContext: Context, stream: InputStream, fname: String?, save_type: SAVE_TYPE): Uri? {

        val contentValues = ContentValues()

        contentValues.put(MediaStore.Images.Media.TITLE, fname)
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fname)
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "")

        // Only on API 23 and below is an absolute path put in DATA. The file sits in the app's
        // external Pictures directory and is named with a random UUID plus the extension taken
        // from fname, so two saves of the same name do not collide on disk.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {

            val destinationFile =
                if (save_type == SAVE_TYPE.PHOTO) File(
                    mContext.getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES
                    ), UUID.randomUUID().toString() + FileNameUtils.getExtension(fname)
                ) else File(
                    mContext.getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES
                    ), UUID.randomUUID().toString() + FileNameUtils.getExtension(fname)
                )
            contentValues.put(MediaStore.Images.ImageColumns.DATA, destinationFile.absolutePath)
        }

        // The MIME type comes from the file name's extension; when MimeTypeMap does not know that
        // extension, null is stored.
        contentValues.put(
            MediaStore.Images.Media.MIME_TYPE,
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                FileNameUtils.getExtension(fname)
            )
        )
        contentValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())

        val resolver = mContext.contentResolver
        var uri: Uri? = null
        try {

            val type = SAVE_TYPE.PHOTO

            // A null insertedUri means the provider made no row; the method then returns null
            // without reading the stream.
            val insertedUri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            if (insertedUri != null) {
                val fos = resolver.openOutputStream(insertedUri)

                // Copies in 1024-byte chunks and writes only the count actually read. For example,
                // a 2500-byte stream gives writes of 1024, 1024 and 452 bytes, then read returns
                // -1 and the loop ends.
                val buffer = ByteArray(1024)
                var i = 0
                while (i != -1) {
                    i = stream.read(buffer)
                    if (i != -1) {
                        fos!!.write(buffer, 0, i)
                    }
                }
                stream.close()
                fos!!.flush()
                fos.close()
                // The Uri is returned only after every byte has been written and the output
                // flushed and closed.
                uri = insertedUri
            }

        } catch (e: Exception) {

        }
        return uri
    }

    /**
     * Follows the same steps as the photo method, but the target table follows save_type: VIDEO
     * goes to the Video table and PHOTO to the Images table. On API 23 and below the DATA path
     * points into the app's external Movies directory, named with a random UUID plus the
     * extension.
     */
    fun saveVideoStreamToContentResolver(mContext: Context, stream: InputStream, fname: String?, save_type: SAVE_TYPE): Uri?{

        val contentValues = ContentValues()

        contentValues.put(MediaStore.Video.Media.TITLE, fname)
        contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, fname)
        contentValues.put(MediaStore.Video.Media.DESCRIPTION, "")

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {

            val destinationFile =
                if (save_type == SAVE_TYPE.VIDEO) File(
                    mContext.getExternalFilesDir(
                        Environment.DIRECTORY_MOVIES
                    ), UUID.randomUUID().toString() + FileNameUtils.getExtension(fname)
                ) else File(
                    mContext.getExternalFilesDir(
                        Environment.DIRECTORY_MOVIES
                    ), UUID.randomUUID().toString() + FileNameUtils.getExtension(fname)
                )
            contentValues.put(MediaStore.Images.ImageColumns.DATA, destinationFile.absolutePath)
        }

        contentValues.put(
            MediaStore.Images.Media.MIME_TYPE,
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                FileNameUtils.getExtension(fname)
            )
        )
        contentValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())

        val resolver = mContext.contentResolver
        var uri: Uri? = null
        try {

            val insertedUri = resolver.insert(if (save_type == SAVE_TYPE.VIDEO) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            if (insertedUri != null) {
                val fos = resolver.openOutputStream(insertedUri)

                val buffer = ByteArray(1024)
                var i = 0
                while (i != -1) {
                    i = stream.read(buffer)
                    if (i != -1) {
                        fos!!.write(buffer, 0, i)
                    }
                }
                stream.close()
                fos!!.flush()
                fos.close()
                uri = insertedUri
            }

        } catch (e: Exception) {

        }
        return uri
    }
}
