package id.jalvevio.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per user, since Room never generates userId; the caller supplies it.
 */
@Entity(tableName = "contact_story")
data class ContactStoryEntity (

    @PrimaryKey(autoGenerate = false)
    val userId: Int,
    val avatarUrl: String,
    val fullname: String,
    var isAllSeen: Boolean,
    val lastStoryTimestamp: String,
    val lastStoryMillis: Long,
    var totalNotSeen: Int,
    var totalSeen: Int

) {
    /** A table of its own in JalveVioDatabase; nothing in the tree reads or writes it yet. */
    data class User(val userId: Int, val fullname: String, val avatarUrl: String)

    /** A table of its own in JalveVioDatabase; nothing in the tree reads or writes it yet. */
    data class Profile(val userId: Int, val description: String?)
}
