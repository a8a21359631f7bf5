/*
 * Carries a call system event between a caller Participant and a callee Participant.
 */
package id.jalvevio.domain.models.call

import id.jalvevio.domain.models.room.Participant

/**
 * All twelve properties are non-null, so each must be supplied.
 */
data class CaCallSystemMessage(
    val system_event_type: String,
    val caller_user: Participant,
    val callee_user: Participant,
    val message: String,
    val message_email: String,
    val call_room_id: String,
    val is_video: Boolean,
    val call_event: String,
    val subject_email: String,
    val subject_username: String,
    val object_email: String,
    val object_username: String
)
