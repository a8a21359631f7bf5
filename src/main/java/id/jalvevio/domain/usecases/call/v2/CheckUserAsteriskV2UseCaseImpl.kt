/*
 * Implements the Flow-based number check by passing the phone number to checkUserV2 on the call
 * repository and returning that Flow as is.
 */
package id.jalvevio.domain.usecases.call.v2

import id.jalvevio.domain.models.call.CheckNumberResponse
import id.jalvevio.domain.repositories.CallRepository

import kotlinx.coroutines.flow.Flow

class CheckUserAsteriskV2UseCaseImpl(
    private val repository: CallRepository
) : CheckUserAsteriskV2UseCase {

    override suspend operator fun invoke (
        phoneNumber: String
    ): Flow<CheckNumberResponse> {
        return repository.checkUserV2(phoneNumber)
    }
}
