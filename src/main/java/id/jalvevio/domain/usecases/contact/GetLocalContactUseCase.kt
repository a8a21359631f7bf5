/*
 * Declares a suspending fetch of all local contacts, taking no arguments.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.Contact
import id.jalvevio.domain.utils.Result

interface GetLocalContactUseCase {

    suspend operator fun invoke(): Result<List<Contact>>
}
