/*
 * Holds extra profile details that Gson fills from JSON keys named by SerializedName. As a
 * Parcelable, it can be passed between Android components.
 */
package id.jalvevio.library.biz.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel writing and reading for every constructor property, including the
 * nested BusinessCategory. Every field except username is nullable.
 */
@Parcelize
data class AdditionalInfos(
    @SerializedName("auto_starter")
    var autoStarter: String?,
    @SerializedName("auto_responder")
    var autoResponder: String?,
    @SerializedName("category_as")
    var categoryAs: String?,
    @SerializedName("invite_url")
    var inviteUrl: String?,
    @SerializedName("microsite")
    var microsite: String?,
    @SerializedName("tag")
    var tag: String?,
    @SerializedName("username")
    var username: String,
    @SerializedName("views")
    var views: String?,
    @SerializedName("business_category")
    var businessCategory: BusinessCategory?,
    @SerializedName("subscriber")
    var subscriber : String?

): Parcelable
