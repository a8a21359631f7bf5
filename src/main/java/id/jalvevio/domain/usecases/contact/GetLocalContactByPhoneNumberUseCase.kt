/*
 * Declares a suspending lookup of a single local contact by phone number.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.utils.Result

interface GetLocalContactByPhoneNumberUseCase {
    suspend operator fun invoke(
        number: String?
    ): Result<LocalContact>
}
