/*
 * Declares a suspending, invokable contract that registers a user from five strings and wraps the
 * reply message in a Result.
 */
package id.jalvevio.domain.usecases.call

import id.jalvevio.domain.models.call.Response
import id.jalvevio.domain.utils.Result

import java.io.IOException

interface AddUserAsteriskUseCase {

    @Throws(IOException::class)
    suspend operator fun invoke(
        user: String,
        secret: String,
        email: String,
        avatar: String,
        name: String
    ): Result<Response.ResponseMessage>

}
