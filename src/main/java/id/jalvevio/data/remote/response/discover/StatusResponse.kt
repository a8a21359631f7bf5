/*
 * Carries a status flag, numeric code and message from Gson, and parcels them so that null values
 * survive the trip. Each nullable primitive is written as a presence int followed by its value,
 * and the Parcel constructor reads the same sequence back.
 */
package id.jalvevio.data.remote.response.discover

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StatusResponse(
    @SerializedName("status")
    val status: Boolean?,

    @SerializedName("code")
    val code: Int?,

    @SerializedName("message")
    val message: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StatusResponse> {
            override fun createFromParcel(source: Parcel): StatusResponse {
                return StatusResponse(source)
            }

            override fun newArray(size: Int): Array<StatusResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
    
    override fun describeContents() = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if(status != null) {
            dest.writeInt(1)
            // For example, status false writes 1 then 0, while a null status writes a single 0, so
            // the reader skips the second int.
            dest.writeInt((if (status) 1 else 0))
        } else {
            dest.writeInt(0)
        }

        if(code != null) {
            dest.writeInt(1)
            dest.writeInt(code)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(message)
        Unit
    }

    /**
     * The first readInt of each pair decides whether a second int is consumed, so reads must stay
     * in writeToParcel's order.
     */
    constructor(source: Parcel) : this (
        if(source.readInt() != 0) source.readInt() != 0 else null,
        if(source.readInt() != 0) source.readInt() else null,
        source.readString()
    )
}
