/*
 * Builds the domain User from a user response's data block.
 */
package id.jalvevio.data.mapper

import id.jalvevio.data.remote.response.UserResponse
import id.jalvevio.domain.models.User

class UserMapperRemote : BaseMapperRepository<UserResponse, User> {
  override fun transform(type: UserResponse): User {
    // Missing data or a missing id throws NullPointerException; a null or empty full name becomes
    // an empty string.
    val data = type.data!!
    return User(
      data.id!!,
      if (!data.fullname.isNullOrEmpty()) data.fullname else "",
      data.phone_number,
      data.secondary_phone_number,
      data.gender,
      data.date_of_birth,
      data.is_public,
      data.country_name,
      data.avatar_url,
      data.description,
      data.email,
      data.peldavik_email,
      data.additional_infos.accept_newsletter.toBoolean()
    )
  }
}
