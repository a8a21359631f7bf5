/*
 * Calls chatRooms with a success action that posts the fetched rooms and a failure action; both
 * clear _loading, but only connectivity errors post a message.
 */
package id.jalvevio.android.ui.main

import id.jalvevio.domain.utils.Action
import id.jalvevio.domain.utils.network.NoConnectivityException

suspend fun MainViewModel.getChatRooms() {
    chatRooms.invoke(
        Action { chatRooms ->
            _chatroom.postValue(chatRooms)
            _loading.postValue(false)
        },
        Action { e ->
            if (e is NoConnectivityException) {
                _throwableError.postValue(e.message)
            }
            _loading.postValue(false)
        }
    )
}
