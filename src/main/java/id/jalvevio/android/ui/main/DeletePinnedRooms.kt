/*
 * Deletes each pinned room row by id, then ends loading and posts false to pinRoomSuccess.
 */
package id.jalvevio.android.ui.main

internal suspend fun MainViewModel.deletePinnedRooms(peldavikIdList: ArrayList<Number>) {
    for (i in peldavikIdList) {
        pinRoomDao.deleteRoom(i.toLong())
    }

    isLoading.value = false
    pinRoomSuccess.postValue(false)
}
