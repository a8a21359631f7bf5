/*
 * Round-trips as an empty object: nothing is written and nothing is read, so a reader of the
 * surrounding parcel continues at the very next field.
 */
package id.jalvevio.domain.models.comment

import android.os.Parcel
import android.os.Parcelable

/**
 * The Extras object of a comment as CaPinnedComment carries it. Its callers read no field
 * of it; it is only carried along and written into a Parcel inline.
 */
class CaCommentExtras() : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CaCommentExtras> {
        /**
         * Every read yields a fresh, empty instance.
         */
        override fun createFromParcel(parcel: Parcel): CaCommentExtras = CaCommentExtras()
        override fun newArray(size: Int): Array<CaCommentExtras?> = arrayOfNulls(size)
    }
}
