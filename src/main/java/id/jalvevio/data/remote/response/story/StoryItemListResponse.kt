/*
 * Wraps a list of entries, each with an id, name, avatar, last story timestamp and seen counts.
 */
package id.jalvevio.data.remote.response.story

data class StoryItemListResponse(
    val data: List<Data>
){
    data class Data(
        val is_all_seen: Boolean,
        val total: Total,
        val id: Int,
        val fullname: String,
        val avatar_url: String,
        val last_story_timestamp: String
    )

    /**
     * Two separate counts; no sum is stored, and nothing checks them against is_all_seen.
     */
    data class Total(
        val not_seen: Int,
        val seen: Int
    )
}
