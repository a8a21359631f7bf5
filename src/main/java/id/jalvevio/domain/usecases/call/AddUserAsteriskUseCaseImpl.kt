/*
 * Implements the add-user contract by delegating to the call repository and returning its Result
 * unchanged.
 */
package id.jalvevio.domain.usecases.call

import id.jalvevio.domain.models.call.Response
import id.jalvevio.domain.repositories.CallRepository
import id.jalvevio.domain.utils.Result

import java.io.IOException

class AddUserAsteriskUseCaseImpl(private val repository: CallRepository) : AddUserAsteriskUseCase {

    @Throws(IOException::class)
    override suspend fun invoke(
        user: String,
        secret: String,
        email: String,
        avatar: String,
        name: String
    ): Result<Response.ResponseMessage> {
        // All five arguments are Strings, so a swapped argument would still compile; keep this
        // order.
        return repository.addUser(user, secret, email, avatar, name)
    }

}
