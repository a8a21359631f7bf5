/*
 * Completes a user profile by forwarding the four fields to UserRepository.lengkapiProfile and
 * returning its Result untouched.
 */
package id.jalvevio.domain.usecases.user

import id.jalvevio.domain.models.User
import id.jalvevio.domain.repositories.UserRepository
import id.jalvevio.domain.utils.Result

class LengkapiProfileUseCaseImpl(private val repository: UserRepository) : LengkapiProfileUseCase {
    override suspend fun invoke(
        name: String,
        status: String,
        email: String,
        acceptNewsletter: Boolean
    ): Result<User?> {
        // Arguments go by position; name, status and email are all Strings, so swapping them here
        // would still compile but would send the wrong values.
        return repository.lengkapiProfile(
            name,
            status,
            email,
            acceptNewsletter
        )
    }

}
