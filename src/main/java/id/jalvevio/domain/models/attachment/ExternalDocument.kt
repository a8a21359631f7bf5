/*
 * Holds a file attachment's name, extension, size, path and caption as one mutable parcelable
 * record.
 */
package id.jalvevio.domain.models.attachment

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so a no-argument instance is empty strings and zero size.
 */
@Parcelize
data class ExternalDocument (
    var file_name : String = "",
    var extension : String = "",
    var file_size : Int = 0,
    var file_path : String = "",
    var caption : String = ""
) : Parcelable
