/*
 * Pairs a message string with the full details of one story.
 */
package id.jalvevio.data.remote.response.story

data class PostStoryResponse(
    val message: String,
    val data: StoryDetailResponse
)
