package id.jalvevio.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A table of its own in JalveVioDatabase; nothing in the tree reads or writes it yet.
 */
@Entity
data class TimeStampEntity(
    @PrimaryKey val id: Int,
    val timestamp: Long
)
