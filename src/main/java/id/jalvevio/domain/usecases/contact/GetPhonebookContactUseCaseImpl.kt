/*
 * Routes both phonebook overloads to the matching repository overloads, adding no logic of its
 * own.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.PhonebookContact
import id.jalvevio.domain.repositories.ContactRepository
import id.jalvevio.domain.utils.Result

class GetPhonebookContactUseCaseImpl (private val repository: ContactRepository) :
    GetPhonebookContactUseCase {

    /**
     * The no-argument form calls the repository's no-argument variant, not the query variant.
     */
    override suspend operator fun invoke(): Result<List<PhonebookContact>> {
        return repository.getPhonebookContact()
    }

    /**
     * A null query is converted to an empty string before calling the query variant.
     */
    override suspend operator fun invoke(query: String?): Result<List<PhonebookContact>> {
        return repository.getPhonebookContact(query.orEmpty())
    }
}
