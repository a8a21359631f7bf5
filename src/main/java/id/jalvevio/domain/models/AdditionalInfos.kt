/*
 * Parcelable data class of nullable strings plus an optional nested BusinessCategory. Both classes
 * write and read their fields in one fixed order, using an int presence flag before each nullable
 * non-string value.
 */
package id.jalvevio.domain.models

import android.os.Parcel
import android.os.Parcelable

data class AdditionalInfos(
    val autoStarter: String?,
    val autoResponder: String?,
    val categoryAs: String?,
    val inviteUrl: String?,
    val microsite: String?,
    val tag: String?,
    val username: String?,
    val views: String?,
    val businessCategory: BusinessCategory?,
    val subscriber: String?
) :
    Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later field. The int before the category is a presence flag: non-zero means a
     * BusinessCategory follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) BusinessCategory(parcel) else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(autoStarter)
        parcel.writeString(autoResponder)
        parcel.writeString(categoryAs)
        parcel.writeString(inviteUrl)
        parcel.writeString(microsite)
        parcel.writeString(tag)
        parcel.writeString(username)
        parcel.writeString(views)
        // With no category only a 0 is written, so the reader goes straight to subscriber: eight
        // strings, 0, subscriber.
        if (businessCategory != null) {
            parcel.writeInt(1)
            businessCategory.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(subscriber)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class BusinessCategory(val id: Int?, val name: String?) :
        Parcelable {
        /**
         * Same presence-flag scheme for the nullable Int id: id = 5 writes 1 then 5, and null
         * writes just 0.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id != null) {
                parcel.writeInt(1)
                parcel.writeInt(id)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android locates this companion by the name CREATOR to rebuild instances from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<BusinessCategory> {
            override fun createFromParcel(parcel: Parcel): BusinessCategory {
                return BusinessCategory(parcel)
            }

            override fun newArray(size: Int): Array<BusinessCategory?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * createFromParcel delegates to the Parcel constructor, which also rebuilds any nested
     * BusinessCategory.
     */
    companion object CREATOR : Parcelable.Creator<AdditionalInfos> {
        override fun createFromParcel(parcel: Parcel): AdditionalInfos {
            return AdditionalInfos(parcel)
        }

        override fun newArray(size: Int): Array<AdditionalInfos?> {
            return arrayOfNulls(size)
        }
    }

}
