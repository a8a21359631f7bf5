/*
 * Wraps a story-list entry for Parcels and offers camelCase getters over its snake_case fields;
 * the getters store nothing and add nothing to the Parcel.
 */
package id.jalvevio.domain.models.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One contact's stories in the story list: the contact, how many of their stories are seen, and
 * the time of the latest one (timestamp as the server gives it, last_story_timestamp in ms).
 */
@Parcelize
data class StoryItem(
    val is_all_seen: Boolean,
    val total: Total,
    val contact_id: Int,
    val contact_username: String,
    val contact_avatar: String,
    val timestamp: String,
    val last_story_timestamp: Long
) : Parcelable {
    /**
     * id and userId both return contact_id.
     */
    val id: Int get() = contact_id
    val userId: Int get() = contact_id
    val fullname: String get() = contact_username
    val avatarUrl: String get() = contact_avatar
    val isAllSeen: Boolean get() = is_all_seen
    /**
     * Returns the timestamp text, not last_story_timestamp; the Long is only reachable by its
     * field name.
     */
    val lastStoryTimestamp: String get() = timestamp
    val totalNotSeen: Int get() = total.notSeen
    val totalSeen: Int get() = total.seen

    @Parcelize
    data class Total(val not_seen: Int, val seen: Int) : Parcelable {
        val notSeen: Int get() = not_seen
    }
}
