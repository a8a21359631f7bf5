/*
 * Carries three string attributes of a group participant and writes them as three consecutive
 * Parcel strings. GroupParticipantDomain writes and reads them inline inside its own parcel.
 */
package id.jalvevio.domain.models.group_info

import android.os.Parcel
import android.os.Parcelable

data class GroupParticipantInfos(
    var accept_newsletter: String = "",
    var is_email_verified: String = "",
    var microsite: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accept_newsletter)
        parcel.writeString(is_email_verified)
        parcel.writeString(microsite)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupParticipantInfos> {
        override fun createFromParcel(parcel: Parcel): GroupParticipantInfos {
            // Reads in write order, and each `!!` throws if a null string was written at that
            // position.
            return GroupParticipantInfos(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GroupParticipantInfos?> {
            return arrayOfNulls(size)
        }
    }

}
