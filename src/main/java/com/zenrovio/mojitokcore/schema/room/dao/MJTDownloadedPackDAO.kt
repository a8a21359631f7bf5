/*
 * Reads and writes downloaded-pack rows sorted by the order column, which is backquoted in SQL
 * because ORDER is a keyword.
 */
package com.zenrovio.mojitokcore.schema.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface MJTDownloadedPackDAO {

    /**
     * Room re-runs this query and emits a new list whenever the table changes, leaving out hidden
     * packs.
     */
    @Query("SELECT * FROM ${MJTTableNames.downloadedPack} WHERE isHide = 0 ORDER BY `order`")
    fun getLiveData(): LiveData<List<MJTDownloadedPack>>

    @Query("SELECT * FROM ${MJTTableNames.downloadedPack} ORDER BY `order`")
    suspend fun selectAll(): List<MJTDownloadedPack>

    @Query("SELECT COUNT(packageId) FROM ${MJTTableNames.downloadedPack}")
    fun count(): Int

    @Insert
    fun insert(pack: MJTDownloadedPack): Long

    @Insert
    suspend fun insertAll(packs: List<MJTDownloadedPack>): List<Long>

    @Query("DELETE FROM ${MJTTableNames.downloadedPack}")
    fun deleteAll()

    /**
     * The delete and insert run in one transaction, so if insertAll fails, for example on two
     * packs sharing a packageId, the old rows are kept.
     */
    @Transaction
    suspend fun replaceAll(packs: List<MJTDownloadedPack>): List<Long> {
        deleteAll();
        return insertAll(packs);
    }

    @Query("SELECT MAX(`order`) FROM ${MJTTableNames.downloadedPack}")
    fun selectMaxOrder(): Int
}
