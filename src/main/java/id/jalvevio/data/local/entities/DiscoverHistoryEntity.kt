package id.jalvevio.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The query text is the key, so each distinct query is stored once.
 */
@Entity(tableName = "discover_history")
data class DiscoverHistoryEntity(

  @PrimaryKey(autoGenerate = false)
  var query: String,
  val timestamp: Long
)
