/*
 * Converts a room participant into the SDK room member, with its flags packed into a JSON extras
 * object.
 */
package id.jalvevio.data.mapper

import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import id.jalvevio.domain.models.room.Participant
import org.json.JSONException
import org.json.JSONObject

class ParticipantMapper : BaseMapperRepository<Participant, PeldavikRoomMember> {
  @Throws(JSONException::class)
  override fun transform(type: Participant): PeldavikRoomMember {
    return PeldavikRoomMember().apply {
      email = type.peldavik_email
      // Contacts are shown under their contact name; all others use their own full name.
      username = if (type.is_contact) type.contact_name else type.fullname
      avatar = type.avatar_url
      // JSONObject.put returns the same object, so the chain fills one object with five flags.
      extras = JSONObject()
        .put("is_contact", type.is_contact)
        .put("is_bot", type.is_bot)
        .put("is_group_admin", type.is_group_admin)
        .put("is_official", type.is_official)
        .put("is_registered", type.is_registered)

    }
  }
}
