/*
 * Performs the paged phone search by delegating to the contact repository; it adds no filtering or
 * validation.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.repositories.ContactRepository
import id.jalvevio.domain.utils.Result

class SearchContactByPhoneUseCaseImpl (private val repository: ContactRepository) :
    SearchContactByPhoneUseCase {

    override suspend operator fun invoke(
        phoneNumber: String?,
        page: Int,
        limit: Int
    ): Result<List<OtherUser>> {
        // Only the phone number can be null and is mapped to an empty string; page and limit are
        // non-null and pass through as given.
        return repository.searchContactByPhone(phoneNumber.orEmpty(), page, limit)
    }
}
