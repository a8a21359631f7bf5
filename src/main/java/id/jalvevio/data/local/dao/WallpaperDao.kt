/*
 * Saves picked wallpapers, lists the most recent ones up to a limit, and deletes them one by one
 * using the added_on timestamp as the handle. Inserts replace rows on key conflict.
 */
package id.jalvevio.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import id.jalvevio.data.local.entities.WallpaperEntity

@Dao
interface WallpaperDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveWallpaper(wallpaper: WallpaperEntity)

    /**
     * Sorts by id DESC, so the newest inserted rows come first. A negative limit returns every
     * row.
     */
    @Query("SELECT * FROM wallpaper ORDER BY id DESC LIMIT :limit")
    suspend fun getSavedWallpaper(limit: Int): List<WallpaperEntity>

    @Query("DELETE FROM wallpaper")
    suspend fun clearWallpaper()

    /**
     * Matches rows by their added_on milliseconds, so wallpapers saved with the same value are
     * deleted together.
     */
    @Query("DELETE FROM wallpaper WHERE added_on = :timeMillis")
    suspend fun deleteWallpaper(timeMillis: Long)
    
}
