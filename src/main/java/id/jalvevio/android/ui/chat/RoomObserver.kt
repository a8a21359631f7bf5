package id.jalvevio.android.ui.chat

import androidx.lifecycle.Observer
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

/**
 * A single stateless instance shared by every registration.
 */
object RoomObserver : Observer<PeldavikChatRoom> {
    override fun onChanged(room: PeldavikChatRoom?) {
        // The lambda is only created, never invoked
        { room?.let { } }
    }
}
