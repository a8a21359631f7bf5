/*
 * Builds the domain Auth from an auth response: the message comes from data, or from error when
 * data is absent. Error class, code and duration, the status, and the results' expiry and nonce
 * are copied over.
 */
package id.jalvevio.data.mapper

import id.jalvevio.data.remote.response.AuthResponse
import id.jalvevio.domain.models.Auth

class AuthMapperRemote : BaseMapperRepository<AuthResponse, Auth> {
  override fun transform(type: AuthResponse): Auth {
    val identityToken = type.identity_token
    var message = if (type.data != null) type.data.message else type.error?.message
    val isRegistered =
      if (type.data != null && type.data.id > 0L && (type.data.fullname.isEmpty() || type.data.fullname.isBlank())) {
        false
      } else {
        type.data?.is_registered
      }
    val errorClass = type.error?.`class`
    val code = type.error?.code
    val duration = type.error?.duration
    val status = type.status

    val expiredAt = type.results?.expired_at
    val nonce = type.results?.nonce
    val authResults = Auth.Results(
      expiredAt, nonce
    )
    return Auth(
      identityToken,
      message,
      isRegistered,
      errorClass,
      code,
      duration,
      status,
      authResults
    )
  }
}
