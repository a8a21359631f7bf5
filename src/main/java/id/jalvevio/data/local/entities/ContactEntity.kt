/*
 * Defines the Room table "contact", one row per contact. Three properties are stored under other
 * column names: fullname as raw_full_name, phone_number as contact_number and index_phone_number
 * as normalized_contact_number.
 */
package id.jalvevio.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * normalized_full_name is declared in the body, so data-class equals, hashCode and copy ignore it.
 * Each new instance, copies included, sets it again from fullname with lowercase(), which uses the
 * root locale: "Ana Putri" becomes "ana putri".
 */
@Entity(tableName = "contact")
data class ContactEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "raw_full_name") val fullname: String,
    val gender: String?,
    val description: String,
    @ColumnInfo(name = "contact_number") val phone_number: String,
    val secondary_phone_number: String,
    @ColumnInfo(name = "normalized_contact_number") val index_phone_number: String?,
    val peldavik_email: String,
    val email: String,
    val partner_email: String?,
    val avatar_url: String?,
    val date_of_birth: String?,
    val country_code: String,
    val country_name: String,
    val is_bot: Boolean,
    val is_channel: Boolean,
    val is_contact: Boolean,
    val is_favored: Boolean,
    val is_official: Boolean,
    val is_public: Boolean,
    val callback_url: String
) {
    /** The lower-case name that ContactDao.searchContact matches on. */
    @ColumnInfo(name = "normalized_full_name") var normalized_full_name: String = fullname.lowercase()
}
