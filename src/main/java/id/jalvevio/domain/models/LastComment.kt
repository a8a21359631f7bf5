/*
 * Packs a chat comment's fields into an Android Parcel and rebuilds the comment from it.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order,
 * because a Parcel holds only positional values with no names. The nested Extras and Payload
 * objects are each preceded by an int flag that marks whether they are present.
 */
package id.jalvevio.domain.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class LastComment(

	val comment_before_id: Long,
	val email_sender: String,
	val id: Long,
	val is_deleted: Boolean,
	val message: String,
	val room_avatar_url: String,
	val room_id: Long,
	val room_name: String?,
	val room_type: String,
	val status: String,
	val timestamp: String,
	val timestamp_int: Long,
	val type: String,
	val username_sender: String,
	val extras: Extras?,
	val payload: Payload?,
	val dategroup: String
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(comment_before_id)
		parcel.writeString(email_sender)
		parcel.writeLong(id)
		// The Boolean is written as the int 1 or 0; the reader treats any nonzero value as true.
		parcel.writeInt(if (is_deleted) 1 else 0)
		parcel.writeString(message)
		parcel.writeString(room_avatar_url)
		parcel.writeLong(room_id)
		// room_name is the only nullable string, so the reader takes it without the !! check used
		// for the others.
		parcel.writeString(room_name)
		parcel.writeString(room_type)
		parcel.writeString(status)
		parcel.writeString(timestamp)
		parcel.writeLong(timestamp_int)
		parcel.writeString(type)
		parcel.writeString(username_sender)
		// Writing 1 before the Extras data, or 0 with nothing after it, lets the reader tell null
		// apart from data. For example, null extras writes 0, so the next int read is the payload
		// flag.
		if (extras != null) {
			parcel.writeInt(1)
			extras.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (payload != null) {
			parcel.writeInt(1)
			payload.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(dategroup)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<LastComment> {
		override fun createFromParcel(parcel: Parcel): LastComment {
			// Each read follows the write order above, and each !! throws if a non-null string
			// field comes back null.
			return LastComment(
				parcel.readLong(),
				parcel.readString()!!,
				parcel.readLong(),
				parcel.readInt() != 0,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readLong(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readLong(),
				parcel.readString()!!,
				parcel.readString()!!,
				if (parcel.readInt() != 0) Extras.CREATOR.createFromParcel(parcel) else null,
				if (parcel.readInt() != 0) parcelableCreator<Payload>().createFromParcel(parcel) else null,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<LastComment?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LastComment> = Creator()
	}

}
