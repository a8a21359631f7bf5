/*
 * Describes the JSON reply for a channel or room lookup as Gson model classes. Each SerializedName
 * annotation maps a snake_case JSON key onto a Kotlin property. The nested Chatroom class holds
 * the room details and embeds CreatorResponse and AdditionalInfosResponse objects for its creator
 * and additional_infos keys.
 */
package id.jalvevio.data.remote.response.discover

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection rather than through this constructor, so Kotlin's
 * non-null checks on message, uniqueId and chatRoom do not run while parsing. A key that is
 * missing from the JSON can still leave one of them null. Of the top-level properties, only
 * hasJoined is a var, so it can be changed after parsing.
 */
data class ChannelResponse(
    @SerializedName("message")
    val message: String,

    @SerializedName("success")
    val success: Boolean,

    @SerializedName("room_id")
    val roomid: Long,

    @SerializedName("unique_id")
    val uniqueId: String,

    @SerializedName("chat_room")
    val chatRoom: Chatroom,

    @SerializedName("has_joined")
    var hasJoined: Boolean
) {
    /**
     * Only peldavikRoomId and applicationId are non-nullable Int. When their keys are missing they
     * read as 0, while the other fields read as null.
     */
    data class Chatroom(
        @SerializedName("id")
        var id: Int?,

        @SerializedName("peldavik_room_name")
        var peldavikRoomName: String?,

        @SerializedName("peldavik_room_id")
        var peldavikRoomId: Int,

        @SerializedName("is_group_chat")
        var isGroupChat: Boolean?,

        @SerializedName("created_at")
        var createdAt: String?,

        @SerializedName("updated_at")
        var updatedAt: String?,

        @SerializedName("application_id")
        var applicationId: Int,

        @SerializedName("group_avatar_url")
        var groupAvatarUrl: String?,

        @SerializedName("is_official_chat")
        var isOfficialChat: Boolean?,

        @SerializedName("is_public_chat")
        var isPublicChat: Boolean?,

        @SerializedName("is_channel")
        var isChannel: Boolean?,

        @SerializedName("chat_users_count")
        var chatUsersCount: Int?,

        @SerializedName("pinned_message")
        var pinnedMessage: String?,

        @SerializedName("group_code")
        var groupCode: String?,

        @SerializedName("invite_link")
        var inviteLink: Boolean?,

        @SerializedName("group_description")
        var groupDescription: String?,

        @SerializedName("creator")
        var creator: CreatorResponse?,

        @SerializedName("chat_name")
        var chatName: String?,

        @SerializedName("chat_avatar_url")
        var chatAvatarUrl: String?,

        @SerializedName("additional_infos")
        var additionalInfos: AdditionalInfosResponse?
    )
}
