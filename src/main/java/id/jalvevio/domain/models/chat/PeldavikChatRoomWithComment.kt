/*
 * Mutable pair of a chat room that is null by default and a comment list that starts empty.
 */
package id.jalvevio.domain.models.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

data class PeldavikChatRoomWithComment(var chatRoom:PeldavikChatRoom? = null, var commentList: ArrayList<PeldavikComment> = arrayListOf())
