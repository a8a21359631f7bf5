/*
 * Contract that fetches a user's detail response by phone number, wrapped in a Result.
 */
package id.jalvevio.domain.usecases.call

import id.jalvevio.domain.models.call.Response
import id.jalvevio.domain.utils.Result

import java.io.IOException

interface GetDetailAsteriskUseCase {

    @Throws(IOException::class)
    suspend operator fun invoke(phoneNumber: String): Result<Response.ResponseDetailUser>

}
