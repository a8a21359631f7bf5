/*
 * Carries nine string attributes through a Parcel: writeToParcel writes each field in constructor
 * order, and the nested Creator, exposed as the static CREATOR field, reads them back in that same
 * order, so adding or reordering a field means changing the constructor, the writes and the reads
 * together.
 */
package id.jalvevio.domain.models.room

import android.os.Parcel
import android.os.Parcelable

data class AdditionalInfos(
    var auto_responder: String,
    var auto_starter: String,
    var category_as: String,
    var invite_url: String,
    var is_channel: String,
    var microsite: String,
    var subscriber: String,
    var username: String,
    var views: String
) : Parcelable {
    /**
     * Zero because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(auto_responder)
        parcel.writeString(auto_starter)
        parcel.writeString(category_as)
        parcel.writeString(invite_url)
        parcel.writeString(is_channel)
        parcel.writeString(microsite)
        parcel.writeString(subscriber)
        parcel.writeString(username)
        parcel.writeString(views)
    }

    class Creator : Parcelable.Creator<AdditionalInfos> {
        override fun createFromParcel(parcel: Parcel): AdditionalInfos {
            // Reads are positional; a null slot throws at !!, while this class itself only ever
            // writes non-null strings.
            return AdditionalInfos(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdditionalInfos?> {
            // Returns a null-filled array for the framework to populate.
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalInfos> = AdditionalInfos.Creator()
    }
}
