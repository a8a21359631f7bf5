/*
 * Moves a story through Parcels with @Parcelize, which writes only the primary-constructor
 * properties. The camelCase getters just read the snake_case fields and add nothing to the Parcel.
 * fullname is the only var, so it can be set after construction and still travels with the story.
 */
package id.jalvevio.domain.models.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One story: its media, owner and who has seen it.
 */
@Parcelize
data class StoryDetail(
    val id: Int,
    val second: String,
    val duration: Double,
    val extension: String,
    val userId: Int,
    val public_url: String,
    val stored_filename: String,
    val thumbnail_url: String,
    val timestamp: String,
    val is_seen: Boolean,
    val count_of_seen: Int,
    val list_of_user_seen: List<User>,
    val peldavik_email: String?,
    var fullname: String? = null
) : Parcelable {
    val listOfUserSeen: List<User> get() = list_of_user_seen
    val peldavikEmail: String? get() = peldavik_email

    @Parcelize
    data class User(
        val id: Int,
        val avatar_url: String,
        val fullname: String,
        val seen_at: String
    ) : Parcelable {
        val avatarUrl: String get() = avatar_url
    }
}
