/*
 * Implements the local-contact-by-phone contract by passing the number to the contact repository
 * and returning whatever Result it yields.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.repositories.ContactRepository
import id.jalvevio.domain.utils.Result

class GetLocalContactByPhoneNumberImpl (private val repository: ContactRepository): GetLocalContactByPhoneNumberUseCase {
    override suspend operator fun invoke(number: String?): Result<LocalContact> {
        // orEmpty maps a null number to an empty string, keeping the repository call free of null.
        return repository.getLocalContactByPhoneNumber(number.orEmpty())
    }

}
