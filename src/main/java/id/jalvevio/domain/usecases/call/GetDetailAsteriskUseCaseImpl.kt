/*
 * Implements the detail lookup by forwarding the phone number to getDetailUser on the call
 * repository, returning its Result without checks or mapping.
 */
package id.jalvevio.domain.usecases.call

import id.jalvevio.domain.models.call.Response
import id.jalvevio.domain.repositories.CallRepository
import id.jalvevio.domain.utils.Result

import java.io.IOException

class GetDetailAsteriskUseCaseImpl(private val repository: CallRepository) : GetDetailAsteriskUseCase {

    @Throws(IOException::class)
    override suspend fun invoke(phoneNumber: String): Result<Response.ResponseDetailUser> {
        return repository.getDetailUser(phoneNumber)
    }

}
