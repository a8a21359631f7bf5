/*
 * Resolves a local contact from an email by forwarding to the contact repository and returning its
 * Result unchanged.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.repositories.ContactRepository
import id.jalvevio.domain.utils.Result

class GetLocalContactByPeldavikEmailUseCaseImpl(private val repository: ContactRepository) :
    GetLocalContactByPeldavikEmailUseCase {
    override suspend operator fun invoke(email: String?): Result<LocalContact> {
        // A null email is replaced with an empty string, so only non-null text reaches the
        // repository.
        return repository.getLocalContactByPeldavikEmail(email.orEmpty())
    }
}
