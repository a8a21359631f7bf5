/*
 * Starts a contact sync by passing the list to the repository and returning the Flow it produces.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.Contact
import id.jalvevio.domain.repositories.ContactRepository
import kotlinx.coroutines.flow.Flow

class SyncContactUseCaseImpl (private val repository: ContactRepository) : SyncContactUseCase {
    override suspend operator fun invoke(contactList: List<Contact>?): Flow<String> {
        // A null list becomes an empty list, so the repository always receives a non-null list.
        return repository.syncContact(contactList.orEmpty())
    }
}
