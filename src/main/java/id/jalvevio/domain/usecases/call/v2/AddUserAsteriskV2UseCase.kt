/*
 * Same five inputs as AddUserAsteriskUseCase, but the reply arrives as a Flow of
 * AddNumberResponse, not a Result.
 */
package id.jalvevio.domain.usecases.call.v2

import id.jalvevio.domain.models.call.AddNumberResponse

import kotlinx.coroutines.flow.Flow

interface AddUserAsteriskV2UseCase {

    suspend operator fun invoke(
        user: String,
        secret: String,
        email: String,
        avatar: String,
        name: String
    ): Flow<AddNumberResponse>
}
