/*
 * Holds one album (id, name, a thumbnail path and its media items) and flattens it into an Android
 * Parcel and back. writeToParcel and Creator.createFromParcel must handle the same fields in the
 * same order. Each item is written and read by MediaBucketItem's own parcel code.
 */
package id.jalvevio.domain.models.media

import android.os.Parcel
import android.os.Parcelable

data class MediaBucket(
    var id: Long = 0,
    var albumName: String = "",
    var bitmapPath: String = "",
    var items: ArrayList<MediaBucketItem> = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(albumName)
        parcel.writeString(bitmapPath)
        // The item count goes first so createFromParcel knows how many item records follow; for 3
        // items it writes 3, then three item records back to back, and the reader loops 3 times.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "MediaBucket(id=$id, albumName=$albumName, bitmapPath=$bitmapPath, items=$items)"
    }

    class Creator : Parcelable.Creator<MediaBucket> {
        override fun createFromParcel(parcel: Parcel): MediaBucket = MediaBucket(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            arrayListOf<MediaBucketItem>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(MediaBucketItem.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<MediaBucket?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaBucket> = Creator()
    }
}
