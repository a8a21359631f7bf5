/*
 * Uses each PeldavikComment itself as its selection key and maps between keys and positions
 * through ChatRoomAdapter. SCOPE_CACHED means only items currently laid out need mapping.
 */
package id.jalvevio.android.ui.chat.adapter

import androidx.recyclerview.selection.ItemKeyProvider
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

class ChatKeyProvider(private val chatRoomAdapter: ChatRoomAdapter) :
    ItemKeyProvider<PeldavikComment>(ItemKeyProvider.SCOPE_CACHED) {
    override fun getKey(position: Int): PeldavikComment {
        return chatRoomAdapter.getItem(position)
    }

    override fun getPosition(key: PeldavikComment): Int {
        return chatRoomAdapter.getPosition(key)
    }
}
