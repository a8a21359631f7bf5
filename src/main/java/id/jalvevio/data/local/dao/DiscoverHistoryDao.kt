/*
 * Stores past discover search queries with their addedOn time. Re-saving a query replaces its row,
 * and reads return the most recent entries up to a limit.
 */
package id.jalvevio.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import id.jalvevio.data.local.entities.DiscoverHistoryEntity

@Dao
interface DiscoverHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveHistory(discoverHistoryEntity: DiscoverHistoryEntity)

    /**
     * In SQLite, a limit of 0 returns nothing and a negative limit returns every row.
     */
    @Query("SELECT * FROM searchHistory ORDER BY addedOn DESC LIMIT :limit")
    suspend fun getHistory(limit: Int): List<DiscoverHistoryEntity>

    /**
     * Removes only rows whose query equals the given text exactly.
     */
    @Query("DELETE FROM searchHistory WHERE query = :query")
    suspend fun deleteHistory(query: String)

    @Query("DELETE FROM searchHistory")
    suspend fun clearHistory()
}
