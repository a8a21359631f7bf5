package id.jalvevio.library.biz.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by the SerializedName keys without calling this constructor, so a missing
 * peldavik_room_id or application_id reads as 0, not an error. Parcelize writes every property, so
 * Creator and AdditionalInfos must stay parcelable for this to keep compiling.
 */
@kotlinx.android.parcel.Parcelize
data class ChatRoom(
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
    var creator: id.jalvevio.library.biz.model.Creator?,
    @SerializedName("chat_name")
    var chatName: String?,
    @SerializedName("chat_avatar_url")
    var chatAvatarUrl: String?,
    @SerializedName("additional_infos")
    var additionalInfos: AdditionalInfos?
):Parcelable
