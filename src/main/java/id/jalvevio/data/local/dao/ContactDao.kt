/*
 * Caches device contacts in the contact table and looks them up by name, number or peldavik email.
 * saveContact replaces any row with the same key. The search methods are not suspend, so callers
 * must run them off the main thread.
 */
package id.jalvevio.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import id.jalvevio.data.local.entities.ContactEntity

@Dao
interface ContactDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveContact(contact: ContactEntity)

    @Query("SELECT * FROM contact")
    suspend fun getContacts(): List<ContactEntity>

    @Query("DELETE FROM contact")
    suspend fun deleteAllContact()

    /**
     * Matches a substring in either name column or the raw number. For example, query "ani"
     * becomes LIKE '%ani%'. An empty query becomes '%%' and matches every row. LIKE ignores case
     * only for ASCII letters.
     */
    @Query("SELECT * FROM contact WHERE (`normalized_full_name` LIKE '%' || :query || '%') OR (`raw_full_name` LIKE '%' || :query || '%') OR (`contact_number` LIKE '%' || :query || '%')")
    fun searchContact(query: String): List<ContactEntity>

    /**
     * No wildcards are added around number, so the comparison is exact apart from ASCII case,
     * unless the caller puts % or _ in it. The result is null when nothing matches.
     */
    @Query("SELECT * FROM contact WHERE (`normalized_contact_number` LIKE :number) LIMIT 1")
    fun searchContactByPhoneNumber(number: String): ContactEntity?

    @Query("SELECT * FROM contact WHERE (`peldavik_email` LIKE :peldavikEmail) LIMIT 1")
    fun searchContactByPeldavikEmail(peldavikEmail: String): ContactEntity?

    @Query("DELETE FROM contact WHERE peldavik_email = :peldavikEmail")
    suspend fun deleteContactByPeldavikEmail(peldavikEmail: String)

}
