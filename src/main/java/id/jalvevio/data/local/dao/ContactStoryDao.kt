/*
 * Keeps the story list for contacts in contactStories, ordered for display by seen state and
 * latest story time. Writes replace rows on key conflict. The overloads taking isAllSeen read or
 * delete only one seen group, and that read sorts oldest first.
 */
package id.jalvevio.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import id.jalvevio.data.local.entities.ContactStoryEntity

@Dao
interface ContactStoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveContactStories(entity: Array<ContactStoryEntity>)

    /**
     * is_all_seen DESC lists rows with the flag set (stored as 1) before unseen ones. Within each
     * group, the newest last_story_date_time comes first.
     */
    @Query("SELECT * FROM contactStories ORDER BY is_all_seen DESC, last_story_date_time DESC")
    suspend fun getContactStory(): List<ContactStoryEntity>

    @Query("DELETE FROM contactStories")
    suspend fun clearContactStory()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveContactStory(user: ContactStoryEntity)

    /**
     * Returns null when the user has no stored story row.
     */
    @Query("SELECT * FROM contactStories WHERE user_id = :userId LIMIT 1")
    suspend fun getContactStoryByUserId(userId: Int): ContactStoryEntity?

    @Query("SELECT * FROM contactStories WHERE is_all_seen = :isAllSeen ORDER BY last_story_date_time ASC")
    suspend fun getContactStory(isAllSeen: Boolean): List<ContactStoryEntity>

    /**
     * Deletes only one seen group. For example, clearContactStory(false) removes unseen rows and
     * keeps the all-seen ones.
     */
    @Query("DELETE FROM contactStories WHERE is_all_seen = :isAllSeen")
    suspend fun clearContactStory(isAllSeen: Boolean)
}
