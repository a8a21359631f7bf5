/*
 * Delegates paged call-history reads to the call repository, passing limit and page through
 * unchecked and returning its Flow.
 */
package id.jalvevio.domain.usecases.call

import id.jalvevio.domain.models.call.CaHistoryCall
import id.jalvevio.domain.repositories.CallRepository

import kotlinx.coroutines.flow.Flow

class GetHistoryCallUseCaseImpl(private val repository: CallRepository) : GetHistoryCallUseCase {
    override suspend fun invoke(limit: Int, page: Int): Flow<List<CaHistoryCall>> {
        return repository.getHistoryCall(limit, page)
    }
}
