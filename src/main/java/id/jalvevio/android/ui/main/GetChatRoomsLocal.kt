/*
 * Makes the same two-action call as getChatRooms but on chatRoomsLocal; it posts rooms or a
 * connectivity error message and never touches _loading.
 */
package id.jalvevio.android.ui.main

import id.jalvevio.domain.utils.Action
import id.jalvevio.domain.utils.network.NoConnectivityException

suspend fun MainViewModel.getChatRoomsLocal() {
    chatRoomsLocal.invoke(
        Action { chatRooms ->
            _chatroom.postValue(chatRooms)
        },
        Action { e ->
            if (e is NoConnectivityException) {
                _throwableError.postValue(e.message)
            }
        }
    )
}
