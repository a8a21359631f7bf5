/*
 * Holds a set of optional info fields that Gson fills from snake_case JSON keys, and that Android
 * can pass between components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the same fields in the same order. The nested business category is preceded by a presence
 * int and is written inline in BusinessCategoryResponse's own format.
 */
package id.jalvevio.data.remote.response.discover

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdditionalInfosResponse (
    @field:SerializedName("auto_starter")
    var autoStarter: String?,
    @field:SerializedName("auto_responder")
    var autoResponder: String?,
    @field:SerializedName("category_as")
    var categoryAs: String?,
    @field:SerializedName("invite_url")
    var inviteUrl: String?,
    @field:SerializedName("microsite")
    var microsite: String?,
    @field:SerializedName("tag")
    var tag: String?,
    @field:SerializedName("username")
    var username: String,
    @field:SerializedName("views")
    var views: String?,
    @field:SerializedName("business_category")
    var businessCategory: BusinessCategoryResponse?,
    @field:SerializedName("subscriber")
    var subscriber: String?,
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalInfosResponse> = Creator()
    }

    class Creator : Parcelable.Creator<AdditionalInfosResponse> {
        override fun createFromParcel(source: Parcel): AdditionalInfosResponse {
            val autoStarter = source.readString()
            val autoResponser = source.readString()
            val categoryAs = source.readString()
            val inviteUrl = source.readString()
            val microsite = source.readString()
            val tag = source.readString()
            // username is non-null in the constructor, so a null string at this position in the
            // parcel throws here instead of building an object.
            val username = source.readString()!!
            val views = source.readString()
            // A leading non-zero int marks a present business category
            val businessCategory : BusinessCategoryResponse? = if (source.readInt() != 0) {
                // The category's fields sit inline at this point, so its reader must consume them
                // all before subscriber is read.
                BusinessCategoryResponse.CREATOR.createFromParcel(source)
            } else {
                null
            }
            val subscriber = source.readString()

            return AdditionalInfosResponse(
                autoStarter, autoResponser, categoryAs, inviteUrl,
                microsite, tag, username, views, businessCategory, subscriber
            )
        }

        override fun newArray(size: Int): Array<AdditionalInfosResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel exactly; adding or moving a field means
     * changing both, or every later read shifts onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(autoStarter)
        parcel.writeString(autoResponder)
        parcel.writeString(categoryAs)
        parcel.writeString(inviteUrl)
        parcel.writeString(microsite)
        parcel.writeString(tag)
        parcel.writeString(username)
        parcel.writeString(views)

        if (businessCategory != null) {
            parcel.writeInt(1)
            // The category is written inline with flags 0 rather than as a separate Parcelable, so
            // it leaves no class name for the reader to look up.
            businessCategory?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // subscriber comes after the optional category block, which matches the final read in
        // createFromParcel.
        parcel.writeString(subscriber)
    }
}
