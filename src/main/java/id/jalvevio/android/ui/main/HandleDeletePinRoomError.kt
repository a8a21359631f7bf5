/*
 * Reports a pin-deletion failure: a missing connection sets the no-network flag, and any other
 * error posts its message; loading ends in both cases.
 */
package id.jalvevio.android.ui.main

import id.jalvevio.domain.utils.network.NoConnectivityException

internal fun MainViewModel.handleDeletePinRoomError(it: Throwable) {
    if (it is NoConnectivityException) {
        _noNetwork.postValue(true)
    } else {
        errorMessage.postValue(it.message)
    }

    isLoading.postValue(false)
}
