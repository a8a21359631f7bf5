/*
 * Room row for one search query, keyed by its text so each query is stored once with its
 * timestamp.
 */
package id.jalvevio.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "searchHistory")
data class DiscoverHistoryEntity(

  @PrimaryKey(autoGenerate = false)
  var query: String,
  @ColumnInfo(name = "addedOn") val timestamp: Long
)
