/*
 * Maps between adapter positions and chat rooms for the selection library by asking
 * RoomListAdapter both ways; SCOPE_CACHED limits lookups to items currently laid out or cached.
 */
package id.jalvevio.android.ui.main.fragment.adapter

import androidx.recyclerview.selection.ItemKeyProvider

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

class RoomKeyProvider(private val roomListAdapter: RoomListAdapter) : ItemKeyProvider<PeldavikChatRoom>(SCOPE_CACHED) {

    override fun getKey(position: Int): PeldavikChatRoom? = roomListAdapter.getItem(position)

    override fun getPosition(key: PeldavikChatRoom): Int = roomListAdapter.getPosition(key)
}
