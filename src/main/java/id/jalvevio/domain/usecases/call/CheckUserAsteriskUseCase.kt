/*
 * Contract that checks a peer by phone number and returns the check response in a Result.
 */
package id.jalvevio.domain.usecases.call

import id.jalvevio.domain.models.call.Response
import id.jalvevio.domain.utils.Result

import java.io.IOException

interface CheckUserAsteriskUseCase {

    @Throws(IOException::class)
    suspend operator fun invoke(phoneNumber: String): Result<Response.ResponseCheckPeer>

}
