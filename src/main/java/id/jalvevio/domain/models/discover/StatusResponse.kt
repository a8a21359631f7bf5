/*
 * Carries a nullable status flag, numeric code and message through Android Parcels. writeToParcel
 * and the private Parcel constructor must handle the same fields in the same order: status, then
 * code, then message.
 */
package id.jalvevio.domain.models.discover

import android.os.Parcel
import android.os.Parcelable

data class StatusResponse(
    val status: Boolean?,
    val code: Int?,
    val message: String?
) : Parcelable {
    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    private constructor(parcel: Parcel) : this(
        status = parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        code = parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        message = parcel.readString())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status != null) {
            parcel.writeInt(1)
            // The Boolean is stored as an Int after its presence flag, so false writes 1 then 0,
            // and null writes only 0.
            parcel.writeInt(if (status) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (code != null) {
            parcel.writeInt(1)
            parcel.writeInt(code)
        } else {
            parcel.writeInt(0)
        }

        // Message is written last because the constructor reads it only after both flagged fields.
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<StatusResponse> {
        override fun createFromParcel(parcel: Parcel): StatusResponse {
            return StatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<StatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
