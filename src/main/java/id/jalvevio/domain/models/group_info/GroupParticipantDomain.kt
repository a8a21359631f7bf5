/*
 * Holds one group participant's profile and flattens it into an Android Parcel so it can be passed
 * between components. writeToParcel writes the fields in a fixed order, with the nested
 * GroupParticipantInfos first. CREATOR.createFromParcel reads them back in that same order, so the
 * two methods must change together or every later field is misread.
 */
package id.jalvevio.domain.models.group_info

import android.os.Parcel
import android.os.Parcelable

data class GroupParticipantDomain(
    var additional_infos: GroupParticipantInfos = GroupParticipantInfos(),
    var avatar_url: String? = null,
    var contact_name: String? = null,
    var description: String = "",
    var fullname: String = "",
    var id: Int = 0,
    var is_bot: Boolean = false,
    var is_group_admin: Boolean = false,
    var is_official: Boolean = false,
    var phone_number: String = "",
    var peldavik_email: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested infos are written inline with no presence marker, so the reader must call
        // GroupParticipantInfos.CREATOR directly at this same position.
        additional_infos.writeToParcel(parcel, 0)
        parcel.writeString(avatar_url)
        parcel.writeString(contact_name)
        parcel.writeString(description)
        parcel.writeString(fullname)
        parcel.writeInt(id)
        // Booleans are written as ints, true as 1 and false as 0, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (is_bot) 1 else 0)
        parcel.writeInt(if (is_group_admin) 1 else 0)
        parcel.writeInt(if (is_official) 1 else 0)
        parcel.writeString(phone_number)
        parcel.writeString(peldavik_email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupParticipantDomain> {
        override fun createFromParcel(parcel: Parcel): GroupParticipantDomain {
            // The arguments are positional and follow the write order. Each `!!` throws
            // NullPointerException if that slot held null, while avatar_url and contact_name may
            // come back null.
            return GroupParticipantDomain(
                GroupParticipantInfos.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GroupParticipantDomain?> {
            return arrayOfNulls(size)
        }
    }

}
