package id.jalvevio.data.remote.response.story

/**
 * Only duration and peldavik_email are nullable; callers can treat every other field as non-null.
 */
data class StoryDetailResponse(
    val byte_size: Long,
    val extension: String,
    val id: Int,
    val duration: Double?,
    val user_id: Int,
    val public_url: String,
    val stored_filename: String,
    val thumbnail_url: String,
    val timestamp: String,
    val is_seen: Boolean,
    val count_of_seen: Int,
    val list_of_user_seen: List<User>,
    val peldavik_email: String?
){
    data class User(
        val id: Int,
        val avatar_url: String,
        val fullname: String,
        val seen_at: String
    )
}
