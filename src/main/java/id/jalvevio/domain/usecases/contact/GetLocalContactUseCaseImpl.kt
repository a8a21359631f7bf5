/*
 * Fetches local contacts by calling the contact repository once and returning its Result as is.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.Contact
import id.jalvevio.domain.repositories.ContactRepository
import id.jalvevio.domain.utils.Result

class GetLocalContactUseCaseImpl (private val repository: ContactRepository) :
    GetLocalContactUseCase {
    override suspend operator fun invoke(): Result<List<Contact>> {
        // With no input there is nothing to normalise, so this is a plain pass-through.
        return repository.getLocalContact()
    }
}
