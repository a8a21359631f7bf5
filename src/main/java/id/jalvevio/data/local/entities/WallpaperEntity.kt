package id.jalvevio.data.local.entities

/**
 * Only is_selected is mutable, so selection can be toggled in place.
 */
data class WallpaperEntity(
    val time_millis: Long,
    val string_uri: String,
    var is_selected: Boolean
)
