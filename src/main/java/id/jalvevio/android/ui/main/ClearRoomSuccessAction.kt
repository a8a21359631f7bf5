/*
 * Rx success callback for clearing messages: it deletes the matching local rooms in the
 * background, then ends loading and reports the rooms as cleared.
 */
package id.jalvevio.android.ui.main

import org.jetbrains.anko.doAsync
import rx.functions.Action1

internal class ClearRoomSuccessAction(
    private val model: MainViewModel,
    private val uniqueIdList: ArrayList<String>
) : Action1<Void> {
    override fun call(v: Void?) {
        model.doAsync {
            model.roomDao.deleteRoomsByUniqueId(uniqueIdList)
        }

        model.isLoading.postValue(false)
        model.roomCleared.postValue(true)
    }

}
