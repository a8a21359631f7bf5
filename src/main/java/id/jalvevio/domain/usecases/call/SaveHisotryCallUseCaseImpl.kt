/*
 * Implements SaveHistoryCallUseCase by forwarding six call-record fields to saveHistoryCall on the
 * repository, returning its Flow.
 */
package id.jalvevio.domain.usecases.call

import id.jalvevio.domain.models.call.CaCallSystemMessage
import id.jalvevio.domain.repositories.CallRepository

import kotlinx.coroutines.flow.Flow

class SaveHisotryCallUseCaseImpl(private val repository: CallRepository) : SaveHistoryCallUseCase {
    override suspend fun invoke(
        email: String,
        type: String,
        isVideo: Boolean,
        event: String,
        duration: String,
        connectAt: String
    ): Flow<CaCallSystemMessage> {
        // Five parameters are Strings, so a swap still compiles; keep this order.
        return repository.saveHistoryCall(email, type, isVideo, event, duration, connectAt)
    }
}
