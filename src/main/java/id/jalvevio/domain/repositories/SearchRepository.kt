/*
 * Declares one suspend search, whose nullable limit may be omitted, returning Result<SearchData>.
 */
package id.jalvevio.domain.repositories

import id.jalvevio.domain.models.search.SearchData
import id.jalvevio.domain.utils.Result

interface SearchRepository {
    suspend fun searchChatsContacts(query: String, limit:Int?): Result<SearchData>
}
