/*
 * Keeps the recent-sticker list: insertOrUpdate records a pick, and getLiveData emits the newest
 * 200 rows, most recent first. Older rows stay in the table but are not emitted.
 */
package com.zenrovio.mojitokcore.schema.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface MJTRecentStickerDAO {

    @Query("SELECT * FROM ${MJTTableNames.recentSticker} ORDER BY selectedAt DESC LIMIT 200")
    fun getLiveData(): LiveData<List<MJTRecentSticker>>

    @Query("DELETE FROM ${MJTTableNames.recentSticker};")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(recentSticker: MJTRecentSticker): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(recentSticker: MJTRecentSticker)

    @Transaction
    fun insertOrUpdate(recentSticker: MJTRecentSticker) {
        // Insert with IGNORE returns -1 when the stickerId exists, and the update then overwrites
        // that row, refreshing selectedAt so the sticker moves to the front.
        if (insert(recentSticker) == -1L) {
            update(recentSticker)
        }
    }

    @Query("DELETE FROM ${MJTTableNames.recentSticker};")
    fun clear()
}
