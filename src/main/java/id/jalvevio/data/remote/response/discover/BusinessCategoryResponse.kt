/*
 * Holds a business category id and name that Gson parses, and that Android can send through a
 * Parcel. The nullable id is written as a presence int, followed by the value only when present,
 * so the reader and writer must keep the same order.
 */
package id.jalvevio.data.remote.response.discover

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BusinessCategoryResponse(
    @field:SerializedName("id")
    val id: Int?,
    @field:SerializedName("name")
    val name: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusinessCategoryResponse> = Creator()
    }

    class Creator : Parcelable.Creator<BusinessCategoryResponse> {
        override fun createFromParcel(source: Parcel): BusinessCategoryResponse {
            // A leading non-zero int marks a present id
            val id = if (source.readInt() != 0) {
                source.readInt()
            } else {
                null
            }
            val name = source.readString()
            return BusinessCategoryResponse(id, name)
        }

        override fun newArray(size: Int): Array<BusinessCategoryResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id 7 writes 1 and then 7, while a null id writes only 0. The reader then
        // goes straight on to name.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
    }
}
