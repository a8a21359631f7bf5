/*
 * Event carrying the list of PeldavikComment objects that should be deleted.
 */
package id.jalvevio.domain.event

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

data class NeedDeleteComments(
    val comments: List<PeldavikComment>
)
