/*
 * Serves the contact list query by delegating to the contact repository and returning its Result.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.repositories.ContactRepository
import id.jalvevio.domain.utils.Result

class GetContactListUseCaseImpl (private val repository: ContactRepository) : GetContactListUseCase{
    override suspend operator fun invoke(query: String?): Result<List<LocalContact>> {
        // orEmpty turns a null query into an empty string before the repository sees it.
        return repository.getContactList(query.orEmpty())
    }
}
