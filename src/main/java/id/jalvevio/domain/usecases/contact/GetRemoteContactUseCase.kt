/*
 * Declares a suspending, paged fetch of remote contacts with nullable page and limit.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.RemoteContact
import id.jalvevio.domain.utils.Result

interface GetRemoteContactUseCase {
    suspend operator fun invoke(page: Int?, limit: Int?): Result<List<RemoteContact>>
}
