/*
 * Answers a phone-number lookup by calling the contact repository once and returning its Result
 * untouched.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.repositories.ContactRepository
import id.jalvevio.domain.utils.Result

class GetContactByPhoneUseCaseImpl (private val repository: ContactRepository) :
    GetContactByPhoneUseCase {
    override suspend operator fun invoke(phoneNumber: String?): Result<OtherUser> {
        // A null phone number is sent on as an empty string, so the repository never receives
        // null.
        return repository.getContactByPhone(phoneNumber.orEmpty())
    }
}
