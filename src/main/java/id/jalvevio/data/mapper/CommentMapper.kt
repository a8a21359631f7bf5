/*
 * Rebuilds an SDK comment from an app comment. generateMessage creates it from the room id and
 * text; the timestamp, sender, ids, room details and raw type are then set on it.
 */
package id.jalvevio.data.mapper

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.data.utils.stringToDate
import id.jalvevio.domain.models.comment.CaComment

class CommentMapper : BaseMapperRepository<CaComment, PeldavikComment> {
  override fun transform(type: CaComment): PeldavikComment {
    return PeldavikComment.generateMessage(type.room_id, type.message)
      .let { peldavikComment ->
        peldavikComment.time = stringToDate(type.timestamp)
        // Every mapped comment is marked delivered, whatever its source state.
        peldavikComment.setState(PeldavikComment.STATE_DELIVERED)
        peldavikComment.setSender(type.username_sender)
        peldavikComment.setSenderEmail(type.email_sender)
        peldavikComment.setId(type.id)
        peldavikComment.roomId = type.room_id
        peldavikComment.setCommentBeforeId(type.comment_before_id);
        peldavikComment.setRoomName(type.room_name)
        peldavikComment.setRoomAvatar(type.room_avatar_url)
        // Only a room_type of exactly "group" sets the group flag; any other value or letter case
        // gives false.
        peldavikComment.isGroupMessage = type.room_type == "group"
        peldavikComment.rawType = type.type
        peldavikComment
      }

  }
}
