/*
 * Event asking for comments to be refreshed, including remote data unless withRemote is false.
 */
package id.jalvevio.domain.event

data class NeedUpdateComments(
    val withRemote: Boolean = true,
    val from: String = ""
)
