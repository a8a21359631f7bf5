/*
 * Parcels as an empty object, since neither side touches the Parcel; the surrounding parcel's next
 * field follows directly.
 */
package id.jalvevio.domain.models.comment

import android.os.Parcel
import android.os.Parcelable

/**
 * The Payload object of a comment as CaPinnedComment carries it. Its callers read no field
 * of it; it is only carried along and written into a Parcel inline.
 */
class CaCommentPayload() : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CaCommentPayload> {
        /**
         * Each read builds a new instance carrying no data.
         */
        override fun createFromParcel(parcel: Parcel): CaCommentPayload = CaCommentPayload()
        override fun newArray(size: Int): Array<CaCommentPayload?> = arrayOfNulls(size)
    }
}
