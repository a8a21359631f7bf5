/*
 * Plain holder of a contact's name, phone number and optional Uri.
 */
package id.jalvevio.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Describes a creator profile and serializes it into an Android Parcel, writing the optional
 * AdditionalInfos after a presence flag. The companion object is itself the Parcelable.Creator,
 * and createFromParcel reads the values back in the same order that writeToParcel wrote them.
 */
data class Creator(
        val id: Long,
        val fullname: String,
        val email: String,
        val avatarUrl: String,
        val peldavikEmail: String,
        val description: String?,
        val additionalInfos: AdditionalInfos? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(fullname)
        parcel.writeString(email)
        parcel.writeString(avatarUrl)
        parcel.writeString(peldavikEmail)
        // description is the only nullable string, and writeString and readString both carry null,
        // so the reader reads it without !!.
        parcel.writeString(description)
        // presence flag followed by the infos' own fields
        if (additionalInfos != null) {
            parcel.writeInt(1)
            additionalInfos.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Creator> {
        override fun createFromParcel(parcel: Parcel): Creator {
            // The four asserted strings were written from non-null properties, so the !! holds for
            // parcels produced by writeToParcel.
            return Creator(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() != 0) AdditionalInfos.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Creator?> {
            return arrayOfNulls(size)
        }
    }
}
