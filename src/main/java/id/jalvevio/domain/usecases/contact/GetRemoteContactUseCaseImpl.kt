/*
 * Fetches remote contacts by handing page and limit to the contact repository in a single call.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.RemoteContact
import id.jalvevio.domain.repositories.ContactRepository
import id.jalvevio.domain.utils.Result

class GetRemoteContactUseCaseImpl (private val repository: ContactRepository) :
    GetRemoteContactUseCase {
    override suspend operator fun invoke(page: Int?, limit: Int?): Result<List<RemoteContact>> {
        // Page and limit are forwarded unchanged, including null; any defaulting is left to the
        // repository.
        return repository.getRemoteContact(page, limit)
    }
}
