/*
 * Runs the email search through the contact repository and returns its Result untouched.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.repositories.ContactRepository
import id.jalvevio.domain.utils.Result

class SearchContactByEmailUseCaseImpl (private val repository: ContactRepository) :
    SearchContactByEmailUseCase {
    override suspend operator fun invoke(email: String?): Result<OtherUser> {
        // orEmpty ensures the repository never receives a null email.
        return repository.searchContactByEmail(email.orEmpty())
    }
}
