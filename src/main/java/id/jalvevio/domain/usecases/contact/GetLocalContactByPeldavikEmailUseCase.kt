/*
 * Declares a suspending lookup of one local contact by its Peldavik email address.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.utils.Result

interface GetLocalContactByPeldavikEmailUseCase {
    suspend operator fun invoke(
        email: String?
    ): Result<LocalContact>
}
