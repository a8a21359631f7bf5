/*
 * Implements the peer check by passing the phone number straight to the call repository's
 * checkUser and returning its Result as is.
 */
package id.jalvevio.domain.usecases.call

import id.jalvevio.domain.models.call.Response
import id.jalvevio.domain.repositories.CallRepository
import id.jalvevio.domain.utils.Result

import java.io.IOException

class CheckUserAsteriskUseCaseImpl(private val repository: CallRepository) : CheckUserAsteriskUseCase {
    @Throws(IOException::class)
    override suspend fun invoke(phoneNumber: String): Result<Response.ResponseCheckPeer> {
        return repository.checkUser(phoneNumber)
    }
}
