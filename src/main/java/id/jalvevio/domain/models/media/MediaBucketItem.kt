/*
 * Describes one media file (name, path, size, duration, caption, type flags and selection state)
 * and writes it to and reads it back from an Android Parcel. The Creator reads fields in exactly
 * the order writeToParcel writes them, so moving, adding or removing a field on only one side
 * shifts every later read. MediaBucket stores these records inline after an item count.
 */
package id.jalvevio.domain.models.media

import android.os.Parcel
import android.os.Parcelable

data class MediaBucketItem(
    var id: Long = 0,
    var fileName: String? = "",
    var extension: String = "",
    var filePath: String = "",
    var fileSize: Long = 0L,
    var duration: Long = 0L,
    var caption: String = "",
    var isImage: Boolean = false,
    var isVideo: Boolean = false,
    var isDoc: Boolean = false,
    var isAudio: Boolean = false,
    var selected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(fileName)
        parcel.writeString(extension)
        parcel.writeString(filePath)
        parcel.writeLong(fileSize)
        parcel.writeLong(duration)
        parcel.writeString(caption)
        // Booleans are stored as ints, 1 for true and 0 for false, and the Creator treats any
        // non-zero value as true.
        parcel.writeInt(if (isImage) 1 else 0)
        parcel.writeInt(if (isVideo) 1 else 0)
        parcel.writeInt(if (isDoc) 1 else 0)
        parcel.writeInt(if (isAudio) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "MediaBucketItem(id=$id, fileName=$fileName, extension=$extension, filePath=$filePath, " +
                "fileSize=$fileSize, duration=$duration, caption=$caption, isImage=$isImage, " +
                "isVideo=$isVideo, isDoc=$isDoc, isAudio=$isAudio, selected=$selected)"
    }

    class Creator : Parcelable.Creator<MediaBucketItem> {
        override fun createFromParcel(parcel: Parcel): MediaBucketItem = MediaBucketItem(
            id = parcel.readLong(),
            fileName = parcel.readString(),
            extension = parcel.readString()!!,
            filePath = parcel.readString()!!,
            fileSize = parcel.readLong(),
            duration = parcel.readLong(),
            caption = parcel.readString()!!,
            isImage = parcel.readInt() != 0,
            isVideo = parcel.readInt() != 0,
            isDoc = parcel.readInt() != 0,
            isAudio = parcel.readInt() != 0,
            selected = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<MediaBucketItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaBucketItem> = Creator()
    }
}
