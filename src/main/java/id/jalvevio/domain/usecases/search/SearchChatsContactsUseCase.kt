/*
 * Declares a suspending search call that takes a text query and an optional, nullable limit.
 */
package id.jalvevio.domain.usecases.search

import id.jalvevio.domain.models.search.SearchData
import id.jalvevio.domain.utils.Result

interface SearchChatsContactsUseCase {
    suspend operator fun invoke(query: String, limit: Int?): Result<SearchData?>
}
