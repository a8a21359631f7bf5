/*
 * Immutable parcelable contact entry; every field is required at construction.
 */
package id.jalvevio.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhonebookContact(
    val id: Int,
    val name: String,
    val avatar: String,
    val phone_number: String,
) : Parcelable
