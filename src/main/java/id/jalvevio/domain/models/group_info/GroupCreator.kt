/*
 * Wraps a group creator's user id as a Parcelable whose Parcel holds exactly one Int.
 */
package id.jalvevio.domain.models.group_info

import android.os.Parcel
import android.os.Parcelable

data class GroupCreator (
    var user_id : Int = 0
): Parcelable {

    /**
     * Builds the default instance, then overwrites user_id with the single Int that writeToParcel
     * stores.
     */
    private constructor(parcel: Parcel) : this() {
        user_id = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(user_id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GroupCreator> {
        override fun createFromParcel(parcel: Parcel): GroupCreator {
            return GroupCreator(parcel)
        }

        override fun newArray(size: Int): Array<GroupCreator?> {
            return arrayOfNulls(size)
        }
    }

}
