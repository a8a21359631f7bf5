/*
 * Runs the OA search by forwarding the username to the contact repository and returning its
 * Result.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.repositories.ContactRepository
import id.jalvevio.domain.utils.Result

class SearchOAByUsernameUseCaseImpl (private val repository: ContactRepository) :
    SearchOAByUsernameUseCase {

    override suspend operator fun invoke(username: String?): Result<OtherUser> {
        // A null username is sent as an empty string.
        return repository.searchOAByUsername(username.orEmpty())
    }
}
