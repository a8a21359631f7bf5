/*
 * Holds a creator record that Gson fills from the JSON keys in the SerializedName annotations, and
 * lets it pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR rebuilds an instance through
 * that constructor.
 */
package id.jalvevio.data.remote.response.discover

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreatorResponse(
    @SerializedName("id")
    val id: Long,

    @SerializedName("phone_number")
    val phoneNumber: String,

    @SerializedName("fullname")
    val fullname: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("avatar_url")
    val avatarUrl: String,

    @SerializedName("peldavik_email")
    val peldavikEmail: String,

    @SerializedName("description")
    val description: String?,

    @SerializedName("country_code")
    val countryCode: String,

    @SerializedName("deleted")
    val deleted: Boolean,

    @SerializedName("index_phone_number")
    val indexPhoneNumber: String,

    @SerializedName("additional_infos")
    val additionalInfos: AdditionalInfosResponse? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatorResponse> = object : Parcelable.Creator<CreatorResponse> {
            override fun createFromParcel(source: Parcel): CreatorResponse {
                return CreatorResponse(source)
            }

            override fun newArray(size: Int): Array<CreatorResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
    
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeLong(id)
        dest.writeString(phoneNumber)
        dest.writeString(fullname)
        dest.writeString(email)
        dest.writeString(avatarUrl)
        dest.writeString(peldavikEmail)
        dest.writeString(description)
        dest.writeString(countryCode)
        // deleted is stored as 1 or 0, and the constructor turns any nonzero int back into true.
        dest.writeInt((if (deleted) 1 else 0))
        dest.writeString(indexPhoneNumber)

        // A leading 1 tells the reader that a nested object follows and must be read with
        // AdditionalInfosResponse.CREATOR, while a lone 0 restores null.
        if(additionalInfos != null) {
            dest.writeInt(1)
            additionalInfos.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // with returns its block's last value, so ending in Unit keeps writeToParcel's inferred
        // return type as Unit.
        Unit
    }
    /**
     * Reads in writeToParcel's exact order; each !! throws a NullPointerException if the parcel
     * holds a null string at that position.
     */
    constructor(source: Parcel) : this (
        source.readLong(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readInt() != 0,
        source.readString()!!,
        if (source.readInt() != 0) AdditionalInfosResponse.CREATOR.createFromParcel(source) else null
    )
}
