/*
 * Room row for a downloaded pack, keyed by packageId. order sets the display sequence, and isHide,
 * stored as 0 or 1, keeps a pack out of the visible list.
 */
package com.zenrovio.mojitokcore.schema.room.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenrovio.mojitokcore.schema.response.data.MJTOwnership

@Entity(tableName = MJTTableNames.downloadedPack)
data class MJTDownloadedPack(
    @PrimaryKey(autoGenerate = false) val packageId: String,
    @ColumnInfo(name = "mjtOwnership") val mjtOwnership: MJTOwnership,
    @ColumnInfo(name = "order") val order: Int,
    @ColumnInfo(name = "isHide") val isHide: Boolean
)
