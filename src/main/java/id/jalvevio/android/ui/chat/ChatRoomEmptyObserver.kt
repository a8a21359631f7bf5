package id.jalvevio.android.ui.chat

import androidx.lifecycle.Observer
import id.jalvevio.domain.models.ChatRoom

/** Observer that ignores chat room updates. */
internal object ChatRoomEmptyObserver : Observer<ChatRoom> {
    /**
     * Every value, null included, is dropped.
     */
    override fun onChanged(room: ChatRoom?) { }
}
