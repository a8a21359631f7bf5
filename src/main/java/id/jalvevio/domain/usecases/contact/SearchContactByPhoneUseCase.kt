/*
 * Declares a paged phone-number search that returns a list of matching users.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.utils.Result

interface SearchContactByPhoneUseCase {
    suspend operator fun invoke(phoneNumber: String?, page: Int, limit: Int): Result<List<OtherUser>>
}
