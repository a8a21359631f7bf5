/*
 * Category id and name, parsed from JSON by Gson and Parcelable.
 */
package id.jalvevio.library.biz.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both fields are nullable, so an object still builds when JSON omits either key.
 */
@Parcelize
data class BusinessCategory(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
): Parcelable
