/*
 * Copies every field of a remote contact record into the domain RemoteContact without conversion,
 * in the order LocalContactMapper uses.
 */
package id.jalvevio.data.mapper

import id.jalvevio.data.remote.response.RemoteContactResponse
import id.jalvevio.domain.models.RemoteContact

class RemoteContactMapper : BaseMapperRepository<RemoteContactResponse.Data, RemoteContact> {
  override fun transform(type: RemoteContactResponse.Data): RemoteContact {
    // Arguments are positional; reordering either constructor silently swaps same-typed fields
    // such as the phone numbers or emails.
    return RemoteContact(
      type.id,
      type.fullname,
      type.gender,
      type.description,
      type.phone_number,
      type.secondary_phone_number,
      type.index_phone_number,
      type.peldavik_email,
      type.email,
      type.partner_email,
      type.avatar_url,
      type.date_of_birth,
      type.country_code,
      type.country_name,
      type.is_bot,
      type.is_channel,
      type.is_contact,
      type.is_favored,
      type.is_official,
      type.is_public,
      type.callback_url
    )
  }
}
