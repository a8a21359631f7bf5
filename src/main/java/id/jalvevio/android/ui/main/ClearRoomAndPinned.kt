/*
 * Unpins the given rooms on the server, then removes their local pin rows, clears their messages
 * on the server and deletes the local rooms. Loading state, the cleared result and errors are
 * reported through LiveData.
 */
package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.domain.utils.network.NoConnectivityException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import org.jetbrains.anko.doAsync
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

internal suspend fun MainViewModel.clearRoomAndPinned(
    scope: CoroutineScope, pinnedRoom: ArrayList<Long>, uniqueIdList: ArrayList<String>
) {
    // The catch only sees failures from the remove flow; an exception thrown inside collect goes
    // to the caller instead.
    pinChatRoom.remove(pinnedRoom).catch {
        if (it is NoConnectivityException) {
            _noNetwork.postValue(true)
        } else {
            errorMessage.postValue(it.message)
        }
        isLoading.postValue(false)
        roomCleared.postValue(false)
    }.collect {
        // Local pin rows are removed only after the server unpin emits.
        for (i in pinnedRoom) {
            pinRoomDao.deleteRoom(i)
        }
        // The Rx call is not awaited, so this function can return before the messages are cleared.
        PeldavikApi.getInstance().clearMessagesByChatRoomUniqueIds(uniqueIdList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1<Void> {
                scope.doAsync {
                    roomDao.deleteRoomsByUniqueId(uniqueIdList)
                }

                isLoading.postValue(false)
                roomCleared.postValue(true)
            }, Action1<Throwable> {
                isLoading.postValue(false)
                roomCleared.postValue(false)
                // A failure with a null message posts no error text.
                it.message?.let { it1 ->
                    errorMessage.postValue(it1)
                }
            })
    }
}
