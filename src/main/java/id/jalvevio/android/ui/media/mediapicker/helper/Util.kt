/*
 * Reads the device's shared media through the MediaStore Files table and turns the rows into the
 * domain models MediaBucket, MediaBucketItem and ExternalDocument for a media picker. It also has
 * helpers that sort a File into image, video or audio by the MIME type its extension maps to. The
 * listing methods each query the external volume newest-modified first, walk the cursor once and
 * close it before returning. The grouping methods keep a list of bucket IDs beside the list of
 * buckets, so that a bucket's position can be found by its ID. Every method that fills an
 * extension goes through getExtension.
 */
package id.jalvevio.android.ui.media.mediapicker.helper

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import id.jalvevio.android.utils.getMediaDuration
import id.jalvevio.domain.models.attachment.ExternalDocument
import id.jalvevio.domain.models.media.GalleryFiles
import id.jalvevio.domain.models.media.MediaBucket
import id.jalvevio.domain.models.media.MediaBucketItem
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Locale

/**
 * Holds no fields, so each call works only from its arguments and the content resolver, and
 * instances can be made wherever needed.
 */
class Util {
    /**
     * Sets button tint.
     *
     * @param button refers to [FloatingActionButton]
     * @param tint refers to the tint to apply
     * @see ColorStateList
     */
    fun setButtonTint(button: FloatingActionButton, tint: ColorStateList) {
        // The platform setter exists from API 21; below that, ViewCompat applies the same
        // ColorStateList, so callers need no version check of their own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            button.backgroundTintList = tint
        } else {
            ViewCompat.setBackgroundTintList(button, tint)
        }
    }

    fun isImage(mFile: File): Boolean {
        // File.extension is the text after the last dot, or empty when there is none; an extension
        // that MimeTypeMap does not know gives null and so false. The test is a substring match,
        // so "jpg" maps to "image/jpeg" and passes.
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mFile.extension)
            ?: return false
        return type.contains("image")
    }

    fun isVideo(mFile: File): Boolean {
        // Same lookup as isImage; any mapped type containing "video" passes, for example "mp4"
        // mapping to "video/mp4".
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mFile.extension)
            ?: return false
        return type.contains("video")
    }

    fun isAudio(mFile: File): Boolean {
        // Same lookup as isImage; any mapped type containing "audio" passes, for example "mp3"
        // mapping to "audio/mpeg".
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mFile.extension)
            ?: return false
        return type.contains("audio")
    }

    @Throws(IOException::class)
    fun generateGalleryItem(mContext: Context, pathString: String): MediaBucketItem {
        val file = File(pathString)
        val isImage = Util().isImage(file)
        val isVideo = Util().isVideo(file)
        val isAudio = Util().isAudio(file)
        var duration = 0L
        if (!isImage && (isVideo || isAudio)) {
            duration = file.getMediaDuration(mContext)
        }
        return MediaBucketItem()
    }

    fun getAllMedias(context: Context): GalleryFiles {
        val mediasList = ArrayList<MediaBucket>()
        val videoList = ArrayList<MediaBucket>()
        val albumIDsList = ArrayList<Long>()
        val videoAlbumIDsList = ArrayList<Long>()
        val cr = context.contentResolver
        // Uses the combined Files table rather than the separate Images or Video tables, so one
        // cursor yields both kinds of media.
        val uri = MediaStore.Files.getContentUri("external")
        val order = MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
        // The values 1 and 3 are the MediaStore constants MEDIA_TYPE_IMAGE and MEDIA_TYPE_VIDEO
        // that the branches below compare against; the MIME filter also drops rows whose MIME type
        // does not start with image or video.
        val selection = "(media_type=1 OR media_type=3) and ( mime_type like 'video%' or mime_type like 'image%'  )"

        // The !! turns a null cursor from the resolver into a NullPointerException instead of an
        // empty result.
        val cur = cr.query(uri, null, selection, null, order)!!
        while (cur.moveToNext()) {
            var albumId = cur.getLong(cur.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID))
            // A missing bucket name becomes "0", so MediaBucket never receives a null name.
            var albumName =
                cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME))
                    ?: "0"
            // Rows arrive newest first, so the bucket object kept for an ID is the one built from
            // its first row. Its thumbnail is therefore that bucket's most recently modified file,
            // and later rows only add items to it.
            var albumThumbnail = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DATA))
            val singleAlbum = MediaBucket(albumId, albumName, albumThumbnail)

            var columnIndex = cur.columnCount

            var mediaId = cur.getLong(cur.getColumnIndex(MediaStore.MediaColumns._ID))
            var fileSize = cur.getLong(cur.getColumnIndex(MediaStore.MediaColumns.SIZE))
            var filePath = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DATA))
            var fileName = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
            val mediaType = cur.getInt(cur.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE))

            // The duration is read for image rows as well and copied onto the item unchanged.
            var mediaDuration = cur.getLong(cur.getColumnIndex(MediaStore.Video.Media.DURATION))

            //If current item is an image, add it to its image album.
            if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                var imagesAlbum: MediaBucket

                var mediaItem: MediaBucketItem
                // Check If album is already in the list!
                var findImageAlbum = albumIDsList.indexOf(albumId)
                if (findImageAlbum == -1) {
                    //Album Doesn't Exist. So Create and add it.
                    imagesAlbum =
                        singleAlbum;
                    mediasList.add(imagesAlbum)

                    albumIDsList.add(albumId)
                } else {
                    imagesAlbum = mediasList[findImageAlbum]
                }

                mediaItem = MediaBucketItem()
                mediaItem.id = mediaId
                mediaItem.fileName = fileName
                mediaItem.extension = getExtension(filePath)
                mediaItem.filePath = filePath
                mediaItem.fileSize = fileSize
                mediaItem.duration = mediaDuration
                mediaItem.isImage = true;

                //Check if current photo item is already in the list
                var findMediaItemIndex = imagesAlbum.items.indexOf(mediaItem)
                if (findMediaItemIndex == -1) {
                    //If it is Not in the current list.
                    imagesAlbum.items.add(mediaItem)
                } else {
                    imagesAlbum.items.set(columnIndex, mediaItem)
                }
                Log.e("Album Image", imagesAlbum.toString())

            }
            else if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                var videosAlbum: MediaBucket

                var mediaItem: MediaBucketItem
                // Check If album is already in the list!
                var findVideoAlbum = videoAlbumIDsList.indexOf(albumId)
                if (findVideoAlbum == -1) {
                    //Album Doesn't Exist. So Create and add it.
                    videosAlbum =
                        singleAlbum;
                    videoList.add(videosAlbum)

                    videoAlbumIDsList.add(albumId)
                } else {
                    videosAlbum = videoList[findVideoAlbum]
                }

                mediaItem = MediaBucketItem()
                mediaItem.id = mediaId
                mediaItem.fileName = fileName
                mediaItem.extension = getExtension(filePath)
                mediaItem.filePath = filePath
                mediaItem.fileSize = fileSize
                mediaItem.duration = mediaDuration
                mediaItem.isVideo = true;

                //Check if current video item is already in the list
                var findMediaItemIndex = videosAlbum.items.indexOf(mediaItem)
                if (findMediaItemIndex == -1) {
                    //If it is Not in the current list.
                    videosAlbum.items.add(mediaItem)
                } else {
                    videosAlbum.items.set(columnIndex, mediaItem)
                }
                Log.e("Album Video", videosAlbum.toString())

            }
        }
        cur.close()
        // Passes the image buckets first and the video buckets second, each in the order in which
        // its bucket's newest file was met.
        return GalleryFiles(mediasList, videoList)
    }

    fun getAllVideos(context: Context): ArrayList<MediaBucket> {
        val videoList = ArrayList<MediaBucket>()
        val videoAlbumIDsList = ArrayList<Long>()
        val cr = context.contentResolver
        val uri = MediaStore.Files.getContentUri("external")
        val order = MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
        // The same query as getAllMedias, limited to media_type 3 with a video MIME type; the
        // grouping below mirrors the video branch there, so buckets come in order of their newest
        // video.
        val selection = "(media_type=3) and (mime_type like 'video%')"

        val cur = cr.query(uri, null, selection, null, order)!!
        while (cur.moveToNext()) {
            var albumId = cur.getLong(cur.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID))
            var albumName =
                cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME))
                    ?: "0"
            var albumThumbnail = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DATA))
            val singleAlbum = MediaBucket(albumId, albumName, albumThumbnail)

            var columnIndex = cur.columnCount

            var mediaId = cur.getLong(cur.getColumnIndex(MediaStore.MediaColumns._ID))
            var fileSize = cur.getLong(cur.getColumnIndex(MediaStore.MediaColumns.SIZE))
            var filePath = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DATA))
            var fileName = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
            val mediaType = cur.getInt(cur.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE))

            var mediaDuration = cur.getLong(cur.getColumnIndex(MediaStore.Video.Media.DURATION))

            var videosAlbum: MediaBucket

            var mediaItem: MediaBucketItem
            // Check If album is already in the list!
            var findVideoAlbum = videoAlbumIDsList.indexOf(albumId)
            if (findVideoAlbum == -1) {
                //Album Doesn't Exist. So Create and add it.
                videosAlbum =
                    singleAlbum;
                videoList.add(videosAlbum)

                videoAlbumIDsList.add(albumId)
            } else {
                videosAlbum = videoList[findVideoAlbum]
            }

            mediaItem = MediaBucketItem()
            mediaItem.id = mediaId
            mediaItem.fileName = fileName
            mediaItem.extension = getExtension(filePath)
            mediaItem.filePath = filePath
            mediaItem.fileSize = fileSize
            mediaItem.duration = mediaDuration
            mediaItem.isVideo = true;

            //Check if current video item is already in the list
            var findMediaItemIndex = videosAlbum.items.indexOf(mediaItem)
            if (findMediaItemIndex == -1) {
                //If it is Not in the current list.
                videosAlbum.items.add(mediaItem)
            } else {
                videosAlbum.items.set(columnIndex, mediaItem)
            }

        }
        cur.close()
        return videoList
    }

    fun getAllBerkas(context: Context): ArrayList<ExternalDocument> {
        val berkasList = ArrayList<ExternalDocument>()

        val cr = context.contentResolver
        val uri = MediaStore.Files.getContentUri("external")
        val order = MediaStore.MediaColumns.DATE_MODIFIED + " DESC"

        // There is no selection here, so every row of the external Files table is listed newest
        // first, whatever its MIME type, without any grouping.
        val cur = cr.query(uri, null, null, null, order)!!
        while (cur.moveToNext()) {

            var fileSize = cur.getLong(cur.getColumnIndex(MediaStore.MediaColumns.SIZE))
            var filePath = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DATA))
            var fileName = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))

            val berkasItem = ExternalDocument()
            berkasItem.file_name = fileName
            berkasItem.extension = getExtension(filePath)
            // toInt keeps only the low 32 bits: sizes up to 2147483647 bytes pass unchanged, while
            // 3221225472 bytes (3 GiB) becomes -1073741824.
            berkasItem.file_size = fileSize.toInt()
            berkasItem.file_path = filePath
            berkasList.add(berkasItem)

        }
        cur.close()
        return berkasList

    }

    fun getAllPhotos(context: Context): ArrayList<MediaBucket> {
        val photoList = ArrayList<MediaBucket>()
        val photoAlbumIDsList = ArrayList<Long>()
        val cr = context.contentResolver
        val uri = MediaStore.Files.getContentUri("external")
        val order = MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
        // The image-only counterpart of getAllMedias, grouping by BUCKET_ID as its image branch
        // does. Every row is marked as an image without checking the media type read below.
        val selection = "(media_type=1) and (mime_type like 'image%' )"

        val cur = cr.query(uri, null, selection, null, order)!!
        while (cur.moveToNext()) {
            var albumId = cur.getLong(cur.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID))
            var albumName =
                cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME))
                    ?: "0"
            var albumThumbnail = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DATA))
            val singleAlbum = MediaBucket(albumId, albumName, albumThumbnail)

            var columnIndex = cur.columnCount

            var mediaId = cur.getLong(cur.getColumnIndex(MediaStore.MediaColumns._ID))
            var fileSize = cur.getLong(cur.getColumnIndex(MediaStore.MediaColumns.SIZE))
            var filePath = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DATA))
            var fileName = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
            val mediaType = cur.getInt(cur.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE))

            var mediaDuration = cur.getLong(cur.getColumnIndex(MediaStore.Video.Media.DURATION))

                var photosAlbum: MediaBucket

                var mediaItem: MediaBucketItem
                // Check If album is already in the list!
                var findPhotoAlbum = photoAlbumIDsList.indexOf(albumId)
                if (findPhotoAlbum == -1) {
                    //Album Doesn't Exist. So Create and add it.
                    photosAlbum =
                        singleAlbum;
                    photoList.add(photosAlbum)

                    photoAlbumIDsList.add(albumId)
                } else {
                    photosAlbum = photoList[findPhotoAlbum]
                }

                mediaItem = MediaBucketItem()
                mediaItem.id = mediaId
                mediaItem.fileName = fileName
                mediaItem.extension = getExtension(filePath)
                mediaItem.filePath = filePath
                mediaItem.fileSize = fileSize
                mediaItem.duration = mediaDuration
                mediaItem.isImage = true;

                //Check if current photo item is already in the list
                var findMediaItemIndex = photosAlbum.items.indexOf(mediaItem)
                if (findMediaItemIndex == -1) {
                    //If it is Not in the current list.
                    photosAlbum.items.add(mediaItem)
                } else {
                    photosAlbum.items.set(columnIndex, mediaItem)
                }


        }
        cur.close()
        return photoList
    }

    fun getAllAudio(context: Context): ArrayList<MediaBucketItem> {
        val audioList = ArrayList<MediaBucketItem>()

        val cr = context.contentResolver
        val uri = MediaStore.Files.getContentUri("external")
        val order = MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
        // Filters only on MIME type, not on media_type, so any row whose MIME type starts with
        // "audio" is included; the result is one flat list, newest first, with no buckets.
        val selection = "(mime_type like 'audio%')"

        val cur = cr.query(uri, null, selection, null, order)!!
        while (cur.moveToNext()) {

            var mediaId = cur.getLong(cur.getColumnIndex(MediaStore.MediaColumns._ID))
            var fileSize = cur.getLong(cur.getColumnIndex(MediaStore.MediaColumns.SIZE))
            var filePath = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DATA))
            var fileName = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))

            var mediaDuration = cur.getLong(cur.getColumnIndex(MediaStore.Video.Media.DURATION))

            var mediaItem = MediaBucketItem()

            mediaItem.id = mediaId
            mediaItem.fileName = fileName
            mediaItem.extension = getExtension(filePath)
            mediaItem.filePath = filePath
            mediaItem.fileSize = fileSize
            mediaItem.duration = mediaDuration
            // Only isImage is set, so isVideo keeps whatever default MediaBucketItem gives it.
            mediaItem.isImage = false;

            audioList.add(mediaItem)

        }
        cur.close()
        return audioList
    }

    /**
     * Reads a single MediaStore row from the given content URI and returns null when the query
     * yields no rows; if there are several rows, only the first is used.
     */
    fun getAlbumItems(uri: Uri, context: Context): MediaBucketItem? {
        val cr = context.contentResolver
        val cur = cr.query(uri, null, null, null, null)!!

        var mediaItem: MediaBucketItem? = null
        if (cur.moveToNext()) {
            val mediaId = cur.getLong(cur.getColumnIndex(MediaStore.MediaColumns._ID))
            val fileSize = cur.getLong(cur.getColumnIndex(MediaStore.MediaColumns.SIZE))
            val filePath = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DATA))
            val fileName = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
            // Unlike the listing methods, this reads the MIME type string, so the kind comes from
            // its prefix: "video/mp4" sets isVideo, "image/png" sets isImage, and an audio type
            // sets neither.
            val mediaType = cur.getString(cur.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE))

            var mediaDuration: Long = 0L
            // The duration read is guarded: when the column is absent, getColumnIndex returns -1
            // and getLong throws, and catching that exception leaves the duration at 0.
            try {
                mediaDuration = cur.getLong(cur.getColumnIndex(MediaStore.Video.Media.DURATION))
            } catch (e: java.lang.Exception) {
            }

            val extension = getExtension(filePath)
            val isImage = mediaType.startsWith("image")
            val isVideo = mediaType.startsWith("video")

            mediaItem = MediaBucketItem(
                mediaId,
                fileName,
                extension,
                filePath,
                fileSize,
                mediaDuration,
                isImage = isImage,
                isVideo = isVideo
            )
        }
        cur.close()
        return mediaItem
    }

    /**
     * Takes everything after the last dot, removes underscores, trims characters at or below a
     * space and lowercases with the default locale. For example, "/sdcard/DCIM/IMG_01.JPG" gives
     * "jpg" and "clip.MP_4" gives "mp4". With no dot, lastIndexOf returns -1, so the whole path
     * comes back, lowercased.
     */
    fun getExtension(fileName: String): String {
        return fileName.substring(fileName.lastIndexOf('.') + 1).replace("_", "").trim { it <= ' ' }.lowercase(Locale.getDefault())
    }
}
