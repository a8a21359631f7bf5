/*
 * Contract for reading a page of call history as a Flow of lists.
 */
package id.jalvevio.domain.usecases.call

import id.jalvevio.domain.models.call.CaHistoryCall

import kotlinx.coroutines.flow.Flow

interface GetHistoryCallUseCase {

    suspend operator fun invoke(limit: Int, page: Int): Flow<List<CaHistoryCall>>

}
