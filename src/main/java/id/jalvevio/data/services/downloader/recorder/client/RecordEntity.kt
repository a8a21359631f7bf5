/*
 * Room row for one download record, with url as its primary key; RoomMapper fills it from a
 * Record, storing the crypto type as its name string and both timestamps as Longs.
 */
package id.jalvevio.data.services.downloader.recorder.client

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "records")
internal class RecordEntity(
    @PrimaryKey
    @ColumnInfo(index = true)
    val url: String,
    val fileName: String,
    val encodedFileName: String,
    val fileExtension: String,
    val filePath: String,
    val createdAt: Long,
    val lastReadAt: Long,
    val etag: String,
    val fileTotalLength: Long,
    val cryptoType: String
)
