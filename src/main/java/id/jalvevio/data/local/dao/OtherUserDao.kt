/*
 * Caches other users' profiles in other_user. Lookups go by us_id or us_email, and listing returns
 * the most recently added rows first, up to a limit. Saves replace on key conflict, so a refresh
 * overwrites the stored profile.
 */
package id.jalvevio.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import id.jalvevio.data.local.entities.OtherUserEntity

@Dao
interface OtherUserDao {

    /**
     * The array variant saves a batch in one call, with the same replace rule as saveOtherUser.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveOtherUsers(entity: Array<OtherUserEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveOtherUser(user: OtherUserEntity)

    /**
     * The result is null when no row has that id.
     */
    @Query("SELECT * FROM other_user WHERE us_id = :id LIMIT 1")
    suspend fun getOtherUserById(id: Int): OtherUserEntity?

    @Query("SELECT * FROM other_user WHERE us_email = :peldavikEmail LIMIT 1")
    suspend fun getOtherUserByEmail(peldavikEmail: String): OtherUserEntity?

    @Query("SELECT * FROM other_user ORDER BY addedOn DESC limit :limit")
    suspend fun getOtherUsers(limit: Int): List<OtherUserEntity>

    /**
     * Wipes the whole cache. Other tables that refer to these users are left untouched.
     */
    @Query("DELETE FROM other_user")
    suspend fun clearOtherUser()

    /**
     * Deletes by exact email equality, not the LIKE matching used in ContactDao.
     */
    @Query("DELETE FROM other_user WHERE us_email = :peldavikEmail")
    suspend fun deleteOtherUser(peldavikEmail: String)
}
