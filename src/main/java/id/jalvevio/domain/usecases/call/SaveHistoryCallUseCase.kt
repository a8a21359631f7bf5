/*
 * Contract that saves a call record from six fields and yields the resulting call system message
 * as a Flow.
 */
package id.jalvevio.domain.usecases.call

import id.jalvevio.domain.models.call.CaCallSystemMessage

import kotlinx.coroutines.flow.Flow

interface SaveHistoryCallUseCase {

    suspend operator fun invoke(
        email: String,
        type: String,
        isVideo: Boolean,
        event: String,
        duration: String,
        connectAt: String
    ): Flow<CaCallSystemMessage>

}
