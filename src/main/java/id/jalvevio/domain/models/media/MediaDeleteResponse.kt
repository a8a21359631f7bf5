/*
 * Carries a single message string through an Android Parcel. writeToParcel stores only the
 * message, and Creator reads it back, asserting it is non-null because the field is non-nullable.
 */
package id.jalvevio.domain.models.media

import android.os.Parcel
import android.os.Parcelable

data class MediaDeleteResponse(
    val message: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    class Creator : Parcelable.Creator<MediaDeleteResponse> {
        override fun createFromParcel(source: Parcel): MediaDeleteResponse {
            return MediaDeleteResponse(source.readString()!!)
        }

        override fun newArray(size: Int): Array<MediaDeleteResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaDeleteResponse> = Creator()
    }
}
