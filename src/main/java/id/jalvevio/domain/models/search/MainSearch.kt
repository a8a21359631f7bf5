/*
 * Describes one search-result row, which is either a divider or an entry flagged as group, channel
 * or contact.
 */
package id.jalvevio.domain.models.search

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import id.jalvevio.domain.models.contact.LocalContact

/**
 * chat_room and contact are both nullable, so a row may hold either, both or neither.
 */
data class MainSearch(
    val id: Long,
    val is_divider: Boolean,
    val is_group: Boolean,
    val is_channel: Boolean,
    val is_contact: Boolean,
    val divider_type: String,
    val chat_room: PeldavikChatRoom?,
    val contact: LocalContact?,
)
