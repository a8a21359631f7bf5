/*
 * Holds one call history entry.
 */
package id.jalvevio.domain.models.call

import id.jalvevio.domain.models.room.Participant

/**
 * Only id, call_event, message, application_id, created_at and updated_at are required; the other
 * properties accept null.
 */
data class CaHistoryCall(
    val id: Int,
    val call_event: String,
    val message: String,
    val application_id: Int,
    val call_room_id: String?,
    val duration: String?,
    val connected_at: String?,
    val status: String?,
    val caller_user: Participant?,
    val callee_user: Participant?,
    val created_at: String,
    val updated_at: String
)
