/*
 * Room row for a sticker the user picked, keyed by stickerId so each sticker has one row, with
 * selectedAt holding the latest pick.
 */
package com.zenrovio.mojitokcore.schema.room.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker
import java.util.Date

@Entity(tableName = MJTTableNames.recentSticker)
data class MJTRecentSticker(
    @PrimaryKey(autoGenerate = false) val stickerId: String,
    @ColumnInfo(name = "mjtSticker") val mjtSticker: MJTSticker,
    @ColumnInfo(name = "selectedAt") val selectedAt: Date
)
