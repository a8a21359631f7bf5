/*
 * Carries one group member's profile and passes it between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, with the
 * nested infos first. Any field that is added or moved has to change in both places.
 */
package id.jalvevio.android.view.group.data.remote.api.group.model

import android.os.Parcel
import android.os.Parcelable

data class GroupParticipant(
    var additional_infos: GroupParticipantInfos = GroupParticipantInfos(),
    var avatar_url: String = "",
    var contact_name: String? = null,
    var description: String = "",
    var fullname: String = "",
    var id: Int = 0,
    var is_bot: Boolean = false,
    var is_group_admin: Boolean? = false,
    var is_official: Boolean = false,
    var phone_number: String = "",
    var peldavik_email: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The nested infos are written inline with no presence flag, so CREATOR reads them back
        // first through GroupParticipantInfos.CREATOR.
        additional_infos.writeToParcel(this, 0)
        writeString(avatar_url)
        writeString(contact_name)
        writeString(description)
        writeString(fullname)
        writeInt(id)
        writeInt((if (is_bot) 1 else 0))
        // Presence flag first, then the value when present
        if (is_group_admin != null) {
            writeInt(1)
            // The cast is needed because is_group_admin is a mutable var, so the null check above
            // does not smart-cast it.
            writeInt(if (is_group_admin as Boolean) 1 else 0)
        } else {
            writeInt(0)
        }
        writeInt((if (is_official) 1 else 0))
        writeString(phone_number)
        writeString(peldavik_email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupParticipant> = object : Parcelable.Creator<GroupParticipant> {
            override fun createFromParcel(source: Parcel): GroupParticipant = GroupParticipant(
                GroupParticipantInfos.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                0 != source.readInt(),
                if (0 != source.readInt()) 0 != source.readInt() else null,
                0 != source.readInt(),
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<GroupParticipant?> = arrayOfNulls(size)
        }
    }
}
