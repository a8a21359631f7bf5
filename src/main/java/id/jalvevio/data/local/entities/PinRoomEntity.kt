package id.jalvevio.data.local.entities

/**
 * Equality rests on room_id alone, so pins for the same room compare equal.
 */
data class PinRoomEntity(
    val room_id: Long
)
