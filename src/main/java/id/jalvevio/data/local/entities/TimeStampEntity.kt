package id.jalvevio.data.local.entities

/**
 * A table of its own in JalveVioDatabase; nothing in the tree reads or writes it yet.
 */
data class TimeStampEntity(
    val id: Int,
    val timestamp: Long
)
