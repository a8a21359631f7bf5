package id.jalvevio.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per user, since Room never generates userId; the caller supplies it.
 */
@Entity(tableName = "contactStories")
data class ContactStoryEntity (

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "user_id") val userId: Int,
    val avatarUrl: String,
    val fullname: String,
    @ColumnInfo(name = "is_all_seen") var isAllSeen: Boolean,
    val lastStoryTimestamp: String,
    @ColumnInfo(name = "last_story_date_time") val lastStoryMillis: Long,
    var totalNotSeen: Int,
    var totalSeen: Int

) {
    /** A table of its own in JalveVioDatabase; nothing in the tree reads or writes it yet. */
    @Entity data class User(@PrimaryKey val userId: Int, val fullname: String, val avatarUrl: String)

    /** A table of its own in JalveVioDatabase; nothing in the tree reads or writes it yet. */
    @Entity data class Profile(@PrimaryKey val userId: Int, val description: String?)
}
