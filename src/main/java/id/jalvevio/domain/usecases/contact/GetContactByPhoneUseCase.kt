/*
 * Declares a suspending lookup of another user by phone number, wrapped in Result.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.utils.Result

interface GetContactByPhoneUseCase {
    suspend operator fun invoke(phoneNumber: String?): Result<OtherUser>
}
