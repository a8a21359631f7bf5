/*
 * Wraps a single user id as a Parcelable so it can be passed between Android components. The
 * parcel holds just that one int.
 */
package id.jalvevio.android.view.group.data.remote.api.group.model

import android.os.Parcel
import android.os.Parcelable

data class GroupTarget(
    var user_id: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(user_id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupTarget> = object : Parcelable.Creator<GroupTarget> {
            override fun createFromParcel(source: Parcel): GroupTarget = GroupTarget(
                source.readInt()
            )

            // Returns an all-null array for the framework to fill, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<GroupTarget?> = arrayOfNulls(size)
        }
    }
}
