/*
 * Holds one pinned chat comment, with its room, topic, sender and timing data, and lets Android
 * pass it between components as a Parcelable. writeToParcel flattens every constructor field into
 * a Parcel. The nested Creator rebuilds an instance by reading the same values back in the same
 * order. Nested extras and payload objects write and read their own fields inline, at their
 * position in the sequence.
 */
package id.jalvevio.domain.models.comment

import android.os.Parcel
import android.os.Parcelable

data class CaPinnedComment(
    var comment_before_id: Long,
    var comment_before_id_str: String,
    var disable_link_preview: Boolean,
    var email: String,
    var extras: CaCommentExtras,
    var id: Long,
    var id_str: String,
    var is_deleted: Boolean,
    var is_public_channel: Boolean,
    var message: String,
    var payload: CaCommentPayload,
    var room_avatar: String,
    var room_id: Long,
    var room_id_str: String,
    var room_name: String,
    var room_type: String,
    var status: String,
    var timestamp: String,
    var topic_id: Long,
    var topic_id_str: String,
    var type: String,
    var unique_temp_id: String,
    var unix_nano_timestamp: Long,
    var unix_timestamp: Long,
    var user_avatar_url: String,
    var user_extras: CaCommentExtras,
    var user_id: Long,
    var user_id_str: String,
    var username: String,
    var username_as: String,
    var username_real: String
) : Parcelable {
    class Extras(

    )

    class Payload(

    )

    class UserExtras(
    )

    /**
     * Writes follow the constructor order, and createFromParcel reads in that same order. A new
     * field needs a write and a read at matching positions, because one mismatch shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(comment_before_id)
        parcel.writeString(comment_before_id_str)
        /**
         * Booleans are stored as the int 1 or 0, and the reader treats any nonzero int as true.
         */
        parcel.writeInt(if (disable_link_preview) 1 else 0)
        parcel.writeString(email)
        /**
         * The extras write their fields straight into this parcel with no class name, so the
         * reader must call CaCommentExtras.CREATOR at exactly this point.
         */
        extras.writeToParcel(parcel, 0)
        parcel.writeLong(id)
        parcel.writeString(id_str)
        parcel.writeInt(if (is_deleted) 1 else 0)
        parcel.writeInt(if (is_public_channel) 1 else 0)
        parcel.writeString(message)
        payload.writeToParcel(parcel, 0)
        parcel.writeString(room_avatar)
        parcel.writeLong(room_id)
        parcel.writeString(room_id_str)
        parcel.writeString(room_name)
        parcel.writeString(room_type)
        parcel.writeString(status)
        parcel.writeString(timestamp)
        parcel.writeLong(topic_id)
        parcel.writeString(topic_id_str)
        parcel.writeString(type)
        parcel.writeString(unique_temp_id)
        parcel.writeLong(unix_nano_timestamp)
        parcel.writeLong(unix_timestamp)
        parcel.writeString(user_avatar_url)
        user_extras.writeToParcel(parcel, 0)
        parcel.writeLong(user_id)
        parcel.writeString(user_id_str)
        parcel.writeString(username)
        parcel.writeString(username_as)
        parcel.writeString(username_real)
    }

    /**
     * Returning 0 declares that no special objects, such as file descriptors, are held in the
     * parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each readString()!! assumes a non-null string was written, which holds for parcels written
     * by writeToParcel because every String property is non-null. user_extras is read back with
     * CaCommentExtras.CREATOR, matching its declared type.
     */
    class Creator : Parcelable.Creator<CaPinnedComment> {
        override fun createFromParcel(parcel: Parcel): CaPinnedComment {
            return CaPinnedComment(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                CaCommentExtras.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                CaCommentPayload.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                CaCommentExtras.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Parcel uses this to allocate arrays of this type before it fills them.
         */
        override fun newArray(size: Int): Array<CaPinnedComment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaPinnedComment> = Creator()
    }
}
