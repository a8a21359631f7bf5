/*
 * Holds a contact's profile fields and lets Android pass it between components as a Parcel.
 * writeToParcel flattens the fields in a fixed sequence, writing each Boolean as an int, and the
 * nested Creator, published through CREATOR, rebuilds the object by reading that same sequence
 * back. Adding, removing or reordering a field means changing both sides together, or later values
 * land in the wrong constructor slots.
 */
package id.jalvevio.domain.models.contact

import android.os.Parcel
import android.os.Parcelable

data class LocalContact(
    val id : Int,
    val fullname : String,
    val gender : String?,
    val description : String,
    val phone_number : String,
    val secondary_phone_number : String,
    val index_phone_number : String?,
    val peldavik_email : String,
    val email : String,
    val partner_email : String?,
    val avatar_url : String?,
    val date_of_birth : String?,
    val country_code : String,
    val country_name : String,
    val is_bot : Boolean,
    val is_channel: Boolean,
    val is_contact : Boolean,
    val is_favored : Boolean,
    val is_official : Boolean,
    val is_public : Boolean,
    val callback_url : String

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order is the wire format, and createFromParcel depends on it position by
        // position.
        parcel.writeInt(id)
        parcel.writeString(fullname)
        parcel.writeString(gender)
        parcel.writeString(description)
        parcel.writeString(phone_number)
        parcel.writeString(secondary_phone_number)
        parcel.writeString(index_phone_number)
        parcel.writeString(peldavik_email)
        parcel.writeString(email)
        parcel.writeString(partner_email)
        parcel.writeString(avatar_url)
        parcel.writeString(date_of_birth)
        parcel.writeString(country_code)
        parcel.writeString(country_name)
        // Booleans are written as 1 for true and 0 for false, and any nonzero int reads back as
        // true.
        parcel.writeInt(if (is_bot) 1 else 0)
        parcel.writeInt(if (is_channel) 1 else 0)
        parcel.writeInt(if (is_contact) 1 else 0)
        parcel.writeInt(if (is_favored) 1 else 0)
        parcel.writeInt(if (is_official) 1 else 0)
        parcel.writeInt(if (is_public) 1 else 0)
        parcel.writeString(callback_url)
    }

    /**
     * Returns 0 because the fields are only ints and strings, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LocalContact> {
        // Reads fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): LocalContact {
            return LocalContact(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LocalContact?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalContact> = Creator()
    }
}
