/*
 * Holds one room participant's profile and flags as a mutable value that can travel in an Android
 * Parcel.
 */
package id.jalvevio.domain.models.room

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Participant(
    var additional_infos: AdditionalInfos? = null,
    var avatar_url: String,
    var contact_name: String?,
    var description: String,
    var fullname: String,
    var id: Long,
    var is_bot: Boolean,
    var is_contact: Boolean,
    var is_group_admin: Boolean,
    var is_official: Boolean,
    var is_registered: Boolean,
    var phone_number: String,
    var peldavik_email: String
) : Parcelable
