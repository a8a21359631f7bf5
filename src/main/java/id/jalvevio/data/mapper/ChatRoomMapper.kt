/*
 * Converts an app chat room into the chat SDK's room model. Each participant goes through
 * ParticipantMapper, and the last comment goes through CommentMapper.
 */
package id.jalvevio.data.mapper

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import id.jalvevio.domain.models.room.CaChatRoom
import org.json.JSONException

class ChatRoomMapper : BaseMapperRepository<CaChatRoom, PeldavikChatRoom> {
  @Throws(JSONException::class)
  override fun transform(type: CaChatRoom): PeldavikChatRoom {

    val arrayListUsers = ArrayList<PeldavikRoomMember>()
    // map is used only for its side effect; its result is discarded. Each member is appended in
    // input order.
    type.users.map {
      arrayListUsers.add(ParticipantMapper().transform(it))
    }

    return PeldavikChatRoom().apply {

      id = type.id
      // distinctId and uniqueId both take the same unique_id.
      distinctId = type.unique_id
      uniqueId = type.unique_id

      name = type.chat_name
      // The pinned flag is kept in the room's options under is_pinned.
      options.put(
        "is_pinned",
        type.is_pin_chat
      )
      isGroup = type.is_group_chat
      isChannel = type.is_channel
      avatarUrl = type.chat_avatar_url
      member = arrayListUsers
      unreadCount = type.unread_count
      lastComment = CommentMapper().transform(type.last_comment)
      memberCount = type.chat_users_count

    }
  }


}
