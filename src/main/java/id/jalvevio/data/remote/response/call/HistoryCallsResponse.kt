/*
 * Wraps a single CaCallSystemMessage under a data field, with no paging metadata.
 */
package id.jalvevio.data.remote.response.call

import id.jalvevio.domain.models.call.CaCallSystemMessage

data class HistoryCallsResponse(
    val data: CaCallSystemMessage
)
