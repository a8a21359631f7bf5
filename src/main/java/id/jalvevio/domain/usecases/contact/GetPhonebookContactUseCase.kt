/*
 * Declares two suspending phonebook fetches: one with no filter and one taking a nullable query
 * string.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.PhonebookContact
import id.jalvevio.domain.utils.Result

interface GetPhonebookContactUseCase {
    suspend operator fun invoke(): Result<List<PhonebookContact>>
    suspend operator fun invoke(query: String?): Result<List<PhonebookContact>>
}
