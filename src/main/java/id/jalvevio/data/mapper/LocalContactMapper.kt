/*
 * Copies each field of a remote contact record unchanged into a ContactEntity for local storage.
 */
package id.jalvevio.data.mapper

import id.jalvevio.data.local.entities.ContactEntity
import id.jalvevio.data.remote.response.RemoteContactResponse

class LocalContactMapper : BaseMapperRepository<RemoteContactResponse.Data, ContactEntity> {
  override fun transform(type: RemoteContactResponse.Data): ContactEntity {
    // Arguments are positional, so their order must follow the ContactEntity constructor.
    // RemoteContactMapper passes the same fields in the same order.
    return ContactEntity(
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
