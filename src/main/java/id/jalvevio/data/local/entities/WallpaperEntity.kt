/*
 * Stores a saved wallpaper URI and its selection flag, keyed by timestamp.
 */
package id.jalvevio.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * added_on is the primary key, so each saved wallpaper needs a distinct millisecond; id starts
 * equal to it.
 */
@Entity(tableName = "wallpaper")
data class WallpaperEntity(
    @PrimaryKey @ColumnInfo(name = "added_on") val time_millis: Long,
    val string_uri: String,
    var is_selected: Boolean
) {
    /** The order key of WallpaperDao.getSavedWallpaper: newest first. */
    var id: Long = time_millis
}
