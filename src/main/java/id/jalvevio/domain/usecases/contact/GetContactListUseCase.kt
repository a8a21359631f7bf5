/*
 * Declares a suspending fetch of local contacts matching an optional text query.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.utils.Result

interface GetContactListUseCase {
    suspend operator fun invoke(
        query: String?
    ): Result<List<LocalContact>>
}
