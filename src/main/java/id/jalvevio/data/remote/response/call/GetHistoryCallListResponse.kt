/*
 * Holds one page of CaHistoryCall items in data, with its paging counts in the nested Meta.
 */
package id.jalvevio.data.remote.response.call

import id.jalvevio.domain.models.call.CaHistoryCall

data class GetHistoryCallListResponse (
    val data : List<CaHistoryCall>,
    val meta : Meta
) {
    data class Meta(
        val page : Int,
        val limit: Int,
        val total: Int,
        val total_page: Int
    )
}
