/*
 * Carries an authentication response as an Android Parcelable. Auth and its nested Results each
 * write their fields to a Parcel in a fixed order, and their Parcel constructors read them back in
 * that same order. Nullable non-string fields are written as a presence flag (1 or 0), followed by
 * the value only when the flag is 1, so a reader must consume the flag first. Results is written
 * inline after Auth's own fields.
 */
package id.jalvevio.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Auth(
    val identityToken: String?,
    val message: String?,
    val is_registered: Boolean?,
    val `class`: String?,
    val code: Int?,
    val duration: Int?,
    val status: Int?,
    val results: Results?) :  Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them. For example, a null code is
     * read as a 0 flag with no value after it, so the next readInt is duration's flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt().let { if (it != 0) Results.createFromParcel(parcel) else null }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identityToken)
        parcel.writeString(message)
        // Flag then value: true is written as 1,1; false as 1,0; null as a lone 0.
        parcel.writeInt(is_registered.let { if (it != null) 1 else 0 })
        is_registered?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(`class`)
        parcel.writeInt(code.let { if (it != null) 1 else 0 })
        code?.let { parcel.writeInt(it) }
        parcel.writeInt(duration.let { if (it != null) 1 else 0 })
        duration?.let { parcel.writeInt(it) }
        parcel.writeInt(status.let { if (it != null) 1 else 0 })
        status?.let { parcel.writeInt(it) }
        parcel.writeInt(results.let { if (it != null) 1 else 0 })
        // Written inline without a class name, so the constructor rebuilds it through
        // Results.createFromParcel right after a 1 flag.
        results?.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can find it to rebuild Auth instances and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<Auth> {
        override fun createFromParcel(parcel: Parcel): Auth {
            return Auth(parcel)
        }

        override fun newArray(size: Int): Array<Auth?> {
            return arrayOfNulls(size)
        }
    }

    data class Results(val expired_at: Long?, val nonce: String?) : Parcelable{

        /**
         * Mirrors Results.writeToParcel: a presence flag, then the Long only if flagged, then
         * nonce.
         */
        constructor(parcel: Parcel): this(
            parcel.readInt().let { if (it != 0) parcel.readLong() else null },
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(expired_at.let { if (it != null) 1 else 0 })
            expired_at?.let { parcel.writeLong(it) }
            parcel.writeString(nonce)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Results> {
            override fun createFromParcel(parcel: Parcel): Results {
                return Results(parcel)
            }

            override fun newArray(size: Int): Array<Results?> {
                return arrayOfNulls(size)
            }
        }
    }
}
