/*
 * Runs a search by passing the query and limit unchanged to the injected SearchRepository and
 * returning its Result as is.
 */
package id.jalvevio.domain.usecases.search

import id.jalvevio.domain.models.search.SearchData
import id.jalvevio.domain.repositories.SearchRepository
import id.jalvevio.domain.utils.Result

class SearchChatsContactsUseCaseImpl(private val repository: SearchRepository): SearchChatsContactsUseCase {
    override suspend fun invoke(query: String, limit: Int?): Result<SearchData?> {
        return repository.searchChatsContacts(query, limit)
    }
}
