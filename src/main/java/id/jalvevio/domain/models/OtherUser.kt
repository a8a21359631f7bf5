/*
 * Holds another user's profile and flattens it into an Android Parcel so it can be passed between
 * components. writeToParcel writes each field in declaration order, and Creator.createFromParcel
 * reads them back in that same order, so both must change together. The nullable id and
 * additionalInfos are each preceded by an int presence flag, and booleans travel as ints.
 */
package id.jalvevio.domain.models

import android.os.Parcel
import android.os.Parcelable

data class OtherUser(
    val id: Int?,
    val isDiscover: Boolean = false,
    val fullname: String?,
    val phoneNumber: String?,
    val secondaryPhoneNumber: String?,
    val gender: String?,
    val dateOfBirth: String?,
    val isPublic: Boolean = false,
    val countryName: String?,
    val avatarUrl: String?,
    val description: String?,
    val email: String?,
    val peldavikEmail: String?,
    val isBot: Boolean = false,
    val isPublicBot: Boolean = false,
    val isChannel: Boolean = false,
    val isOfficial: Boolean = false,
    val additionalInfos: AdditionalInfos?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag comes before the value so that null survives the trip: id 42 writes 1 then 42,
        // while a null id writes only 0.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isDiscover) 1 else 0)
        parcel.writeString(fullname)
        parcel.writeString(phoneNumber)
        parcel.writeString(secondaryPhoneNumber)
        parcel.writeString(gender)
        parcel.writeString(dateOfBirth)
        parcel.writeInt(if (isPublic) 1 else 0)
        parcel.writeString(countryName)
        parcel.writeString(avatarUrl)
        parcel.writeString(description)
        parcel.writeString(email)
        parcel.writeString(peldavikEmail)
        parcel.writeInt(if (isBot) 1 else 0)
        parcel.writeInt(if (isPublicBot) 1 else 0)
        parcel.writeInt(if (isChannel) 1 else 0)
        parcel.writeInt(if (isOfficial) 1 else 0)
        // Flag 1 is followed by the nested object's own fields, and the reader calls
        // AdditionalInfos.CREATOR only when it sees that flag.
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

    class Creator : Parcelable.Creator<OtherUser> {
        override fun createFromParcel(parcel: Parcel): OtherUser {
            // Arguments are evaluated in order, so each read here must line up with the matching
            // write above; a 1 or 0 int becomes true or false through != 0.
            return OtherUser(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else AdditionalInfos.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OtherUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up by that
         * name when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OtherUser> = Creator()
    }
}
