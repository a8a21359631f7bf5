/*
 * Contract checking a phone number and emitting the CheckNumberResponse through a Flow, not a
 * Result.
 */
package id.jalvevio.domain.usecases.call.v2

import id.jalvevio.domain.models.call.CheckNumberResponse

import kotlinx.coroutines.flow.Flow

interface CheckUserAsteriskV2UseCase {

    suspend operator fun invoke (
        phoneNumber: String
    ): Flow<CheckNumberResponse>
}
