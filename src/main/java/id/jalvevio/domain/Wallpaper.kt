/*
 * Holds a wallpaper's timestamp, URI string and mutable selection flag.
 */
package id.jalvevio.domain

data class Wallpaper(
    val timeMillis: Long,
    val stringUri: String,
    var isSelected: Boolean
)
