/*
 * Packs a permission, a description and two separate title strings into a Parcel and rebuilds them
 * through the nested Creator, reached via the static CREATOR field; both sides walk the fields in
 * constructor order.
 */
package id.jalvevio.domain.models.permissions

import android.os.Parcel
import android.os.Parcelable

data class RationaleInfo(
    var permission: String,
    var permission_title: String,
    var permissionDesc: String,
    var permissionTitle: String

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(permission)
        parcel.writeString(permission_title)
        parcel.writeString(permissionDesc)
        parcel.writeString(permissionTitle)
    }

    class Creator : Parcelable.Creator<RationaleInfo> {
        override fun createFromParcel(parcel: Parcel): RationaleInfo {
            // Reads must follow the order used in writeToParcel; any null string read here throws
            // at !!.
            return RationaleInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RationaleInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RationaleInfo> = RationaleInfo.Creator()
    }
}
