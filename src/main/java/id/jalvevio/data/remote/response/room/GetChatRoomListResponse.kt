/*
 * Holds one page of chat rooms together with its paging fields.
 */
package id.jalvevio.data.remote.response.room

import id.jalvevio.domain.models.room.CaChatRoom

data class GetChatRoomListResponse(
    val data: List<CaChatRoom>,
    val meta: Meta
){
    /**
     * Four plain integers; nothing here checks that they agree with each other or with the size of
     * data.
     */
    data class Meta(
        val current_page: Int,
        val per_page: Int,
        val total: Int,
        val total_page: Int
    )
}
