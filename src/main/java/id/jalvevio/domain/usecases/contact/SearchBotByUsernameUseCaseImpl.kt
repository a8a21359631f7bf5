/*
 * Performs the bot search by forwarding the username to the contact repository and returning its
 * Result.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.repositories.ContactRepository
import id.jalvevio.domain.utils.Result

class SearchBotByUsernameUseCaseImpl (private val repository: ContactRepository) :
    SearchBotByUsernameUseCase {
    override suspend operator fun invoke(username: String?): Result<OtherUser> {
        // A null username becomes an empty string before the call.
        return repository.searchBotByUsername(username.orEmpty())
    }
}
