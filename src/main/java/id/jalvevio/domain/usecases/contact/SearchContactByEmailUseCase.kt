/*
 * Declares a suspending search for another user by email.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.utils.Result

interface SearchContactByEmailUseCase {
    suspend operator fun invoke(email: String?): Result<OtherUser>
}
