package id.jalvevio.domain.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize parcels every constructor property; only id, fullname, phone_number and peldavik_email
 * must be non-null.
 */
@Parcelize
data class User(
    val id : Int,
    val fullname: String,
    val phone_number: String,
    val secondary_phone_number : String?,
    val gender : String?,
    val date_of_birth : String?,
    val is_public : Boolean?,
    val country_name : String?,
    val avatar_url : String?,
    val description : String?,
    val email : String?,
    val peldavik_email : String,
    val accept_newsletter : Boolean?
) : Parcelable
