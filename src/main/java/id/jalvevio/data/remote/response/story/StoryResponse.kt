/*
 * Holds the list of story detail responses returned under a data field.
 */
package id.jalvevio.data.remote.response.story

data class StoryResponse(
    val data: List<StoryDetailResponse>
)
