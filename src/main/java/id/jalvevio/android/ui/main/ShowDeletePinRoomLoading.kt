/*
 * Posts true to isLoading so progress shows while pinned rooms are deleted.
 */
package id.jalvevio.android.ui.main

internal fun MainViewModel.showDeletePinRoomLoading() {
    isLoading.postValue(true)
}
