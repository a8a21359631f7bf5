/*
 * Holds three extra string attributes of a group member and makes them Parcelable, so they can
 * travel inside GroupParticipant's parcel. The three strings are written and read in the same
 * order, and createFromParcel requires each one to be non-null.
 */
package id.jalvevio.android.view.group.data.remote.api.group.model

import android.os.Parcel
import android.os.Parcelable

data class GroupParticipantInfos(
    var accept_newsletter: String = "",
    var is_email_verified: String = "",
    var microsite: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(accept_newsletter)
        writeString(is_email_verified)
        writeString(microsite)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupParticipantInfos> =
            object : Parcelable.Creator<GroupParticipantInfos> {
                // Reads exactly three strings, so GroupParticipant's own fields start right after
                // them in the parcel.
                override fun createFromParcel(source: Parcel): GroupParticipantInfos =
                    GroupParticipantInfos(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!
                    )

                override fun newArray(size: Int): Array<GroupParticipantInfos?> =
                    arrayOfNulls(size)
            }
    }
}
