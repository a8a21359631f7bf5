/*
 * Describes one row of other_user_table as a Room entity that holds another user's or channel's
 * profile, from contact details to bot, channel and business fields. Every column is nullable, so
 * a row can be stored with only part of a profile filled in.
 */
package id.jalvevio.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Inserting a row with a null id lets SQLite assign the next key.
 */
@Entity(tableName = "other_user_table")
data class OtherUserEntity(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    val isDiscover: Boolean?,
    val fullname: String?,
    val phoneNumber: String?,
    val secondaryPhoneNumber: String?,
    val gender: String?,
    val dateOfBirth: String?,
    val isPublic: Boolean?,
    val countryName: String?,
    val avatarUrl: String?,
    val description: String?,
    val email: String?,
    val peldavikEmail: String?,
    val isBot: Boolean?,
    val isPublicBot: Boolean?,
    val isChannel: Boolean?,
    val isOfficial: Boolean?,
    val autoStarter: String?,
    val autoResponder: String?,
    val categoryAs: String?,
    val inviteUrl: String?,
    val microsite: String?,
    val tag: String?,
    val username: String?,
    val views: String?,
    val subscriber: String?,
    val businessCategoryId: Int?,
    val businessCategoryName: String?
)
