/*
 * Defines a parcelable record describing one media item, so its optional fields can be passed
 * between Android components in bundles or intents.
 */
package id.jalvevio.android.ui.media.file_manager.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

object Media {

    @Parcelize
    data class MediaData(
        var id: Long? = null,
        var byteSize: @RawValue Any? = null,
        var title: String? = null,
        var caption: String? = null,
        var mediaUrl: String? = null,
        var timestamp: String? = null,
        var mediaType: String? = null,
        var duration: Double? = null,
        var extension: String? = null,
        var favicon: String? = null,
        var thumbnail: String? = null
    ) : Parcelable
}
