/*
 * Holds paging counts for a list response and passes them through an Android Parcel as four ints.
 */
package id.jalvevio.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Meta(

	val current_page: Int,
	val per_page: Int,
	val total: Int,
	val total_page: Int
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(current_page)
		parcel.writeInt(per_page)
		parcel.writeInt(total)
		parcel.writeInt(total_page)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<Meta> {
		/**
		 * Reads are positional, so they must follow the write order: current_page, per_page,
		 * total, total_page.
		 */
		override fun createFromParcel(parcel: Parcel): Meta {
			return Meta(
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<Meta?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Meta> = Creator()
	}

}
