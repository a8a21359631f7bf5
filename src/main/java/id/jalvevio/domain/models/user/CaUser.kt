/*
 * Holds a user's profile and tokens and lets Android pass it between components inside a Parcel.
 * writeToParcel writes the fields in constructor order, and the Creator reads them back in that
 * same order, so both lists must change together.
 */
package id.jalvevio.domain.models.user

import android.os.Parcel
import android.os.Parcelable

data class CaUser(
    var id: Long,
    var access_token: String,
    var identity_token: String,
    var fullname: String,
    var phone_number: String,
    var secondary_phone_number: String?,
    var gender: String?,
    var date_of_birth: String?,
    var is_public: Boolean,
    var country_name: String?,
    var avatar_url: String,
    var description: String?,
    var email: String,
    var peldavik_email: String,
    var accept_newsletter: Boolean
) : Parcelable {

    /**
     * Fields go out in sequence with no tags, so reading back depends only on position; nullable
     * strings are written as they are.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(access_token)
        parcel.writeString(identity_token)
        parcel.writeString(fullname)
        parcel.writeString(phone_number)
        parcel.writeString(secondary_phone_number)
        parcel.writeString(gender)
        parcel.writeString(date_of_birth)
        // Booleans travel as ints, 1 for true and 0 for false, and any nonzero value reads back as
        // true.
        parcel.writeInt(if (is_public) 1 else 0)
        parcel.writeString(country_name)
        parcel.writeString(avatar_url)
        parcel.writeString(description)
        parcel.writeString(email)
        parcel.writeString(peldavik_email)
        parcel.writeInt(if (accept_newsletter) 1 else 0)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CaUser> {
        /**
         * A null read for a non-null field throws NullPointerException at its double-bang.
         */
        override fun createFromParcel(parcel: Parcel): CaUser {
            return CaUser(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns size empty slots, for example five nulls for size 5.
         */
        override fun newArray(size: Int): Array<CaUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CaUser> = Creator()
    }
}
