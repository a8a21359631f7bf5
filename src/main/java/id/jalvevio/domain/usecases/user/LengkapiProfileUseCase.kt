/*
 * Declares a call that takes name, status, email and a newsletter flag, and returns a Result of a
 * nullable User.
 */
package id.jalvevio.domain.usecases.user

import id.jalvevio.domain.models.User
import id.jalvevio.domain.utils.Result

interface LengkapiProfileUseCase {
    suspend operator fun invoke(
        name: String,
        status: String,
        email: String,
        acceptNewsletter: Boolean
    ): Result<User?>
}
