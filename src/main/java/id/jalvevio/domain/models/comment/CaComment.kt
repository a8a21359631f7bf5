/*
 * Parcels a comment field by field. writeToParcel and createFromParcel must keep the same order
 * and types, three longs among eight strings, or every later field is read from the wrong bytes.
 */
package id.jalvevio.domain.models.comment

import android.os.Parcel
import android.os.Parcelable

/**
 * A comment as the app's REST API gives it (a room's last_comment). Written into a Parcel inline
 * by CaChatRoom and read back through CREATOR in the same order.
 */
data class CaComment(
    val id: Long,
    val comment_before_id: Long,
    val message: String,
    val type: String,
    val timestamp: String,
    val username_sender: String,
    val email_sender: String,
    val room_id: Long,
    val room_name: String,
    val room_avatar_url: String,
    val room_type: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(comment_before_id)
        parcel.writeString(message)
        parcel.writeString(type)
        parcel.writeString(timestamp)
        parcel.writeString(username_sender)
        parcel.writeString(email_sender)
        parcel.writeLong(room_id)
        parcel.writeString(room_name)
        parcel.writeString(room_avatar_url)
        parcel.writeString(room_type)
    }

    /**
     * 0, since no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CaComment> {
        /**
         * Arguments follow the write order exactly; readString's nullable result is mapped to ""
         * to fit the non-null fields.
         */
        override fun createFromParcel(parcel: Parcel): CaComment = CaComment(
            parcel.readLong(), parcel.readLong(), parcel.readString() ?: "", parcel.readString() ?: "",
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
            parcel.readLong(), parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: ""
        )

        /**
         * Lets Parcel build typed arrays of comments; every slot starts null.
         */
        override fun newArray(size: Int): Array<CaComment?> = arrayOfNulls(size)
    }
}
