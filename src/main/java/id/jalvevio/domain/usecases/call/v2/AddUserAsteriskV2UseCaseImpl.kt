/*
 * Implements the Flow-based add-user contract by calling addUserV2 on the call repository and
 * returning its Flow unchanged.
 */
package id.jalvevio.domain.usecases.call.v2

import id.jalvevio.domain.models.call.AddNumberResponse
import id.jalvevio.domain.repositories.CallRepository

import kotlinx.coroutines.flow.Flow

class AddUserAsteriskV2UseCaseImpl(
    private val repository: CallRepository
) : AddUserAsteriskV2UseCase {

    override suspend operator fun invoke (
        user: String,
        secret: String,
        email: String,
        avatar: String,
        name: String
    ): Flow<AddNumberResponse> {
        // All five are Strings; a swapped argument still compiles.
        return repository.addUserV2(user, secret, email, avatar, name)
    }
}
