/*
 * Holds what a UI observes before it shows downloaded sticker packs: the auth state, the latest
 * pack load or sync result, and connectivity status. isDownloadedPacksReady stays false until
 * initDownloadedPacks or syncDownloadedPacks has posted a result. Both loaders post a loading
 * result and then the outcome into one LiveData, which the mediator combines with the auth state.
 */
package com.zenrovio.mojitokuikit.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.MJTConnectivityManager
import com.zenrovio.mojitokcore.internal.MJTAuth
import com.zenrovio.mojitokcore.internal.MJTAuth.AuthState
import com.zenrovio.mojitokcore.schema.room.dao.MJTDownloadedPack
import com.zenrovio.mojitokuikit.data.FetchResult
import com.zenrovio.mojitokuikit.data.repository.DownloadedPacksRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MJTBaseViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val TAG = "MJTBaseViewModel"
    }

    internal val appTokenLiveData: MutableLiveData<AuthState> = MJTAuth.instance.stateLiveData
    internal var syncDownloadedPacksLiveData = MutableLiveData<FetchResult<List<MJTDownloadedPack>>>()

    // Ready once the app token is valid and the pack sync is no longer loading
    internal val isDownloadedPacksReady = MediatorLiveData<Boolean>().apply {
        // Both sources run the same check, so the order in which they change does not matter. Any
        // pack status other than LOADING counts as ready, and a null pack result keeps this false.
        addSource(appTokenLiveData) {
            value = if (appTokenLiveData.value != null && appTokenLiveData.value == AuthState.SUCCESS) {
                (syncDownloadedPacksLiveData.value != null && syncDownloadedPacksLiveData.value?.status !=
                            FetchResult.Status.LOADING)
            } else false
        }
        addSource(syncDownloadedPacksLiveData) {
            value = if (appTokenLiveData.value != null && appTokenLiveData.value == AuthState.SUCCESS) {
                (syncDownloadedPacksLiveData.value != null && syncDownloadedPacksLiveData.value?.status !=
                            FetchResult.Status.LOADING)
            } else false
        }
    }

    internal val connectivityStatus: LiveData<MJTConnectivityManager.ConnectivityStatus> =
        MJTConnectivityManager.mjtConnectivityStatus

    /**
     * Uses loadPacksResult, while syncDownloadedPacks uses fetchPacksResult. Both write to the
     * same LiveData and neither cancels the other, so when calls overlap, the last post wins.
     */
    internal fun initDownloadedPacks() {
        DLog.v("$TAG: initDownloadedPacks")
        viewModelScope.launch(Dispatchers.IO) {
            // postValue keeps only the latest value still waiting for the main thread, so
            // observers may miss LOADING if the result is posted first.
            syncDownloadedPacksLiveData.postValue(FetchResult.loading())

            try {
                syncDownloadedPacksLiveData.postValue(
                    DownloadedPacksRepository.loadPacksResult()
                )
            } catch (e: Exception) {
                DLog.e("$TAG: initDownloadedPacks error : ${e.message}")
                // toString() turns a null exception message into the text "null". The code is the
                // same fixed 9000 used in syncDownloadedPacks.
                syncDownloadedPacksLiveData.postValue(
                    FetchResult.error(e.message.toString(), 9000)
                )
            }
        }
    }

    internal fun syncDownloadedPacks() {
        DLog.v("$TAG: syncDownloadedPacks")
        viewModelScope.launch(Dispatchers.IO) {
            syncDownloadedPacksLiveData.postValue(FetchResult.loading())

            try {
                syncDownloadedPacksLiveData.postValue(
                    DownloadedPacksRepository.fetchPacksResult()
                )
            } catch (e: Exception) {
                DLog.e("$TAG: syncDownloadedPacks error : ${e.message}")
                syncDownloadedPacksLiveData.postValue(
                    FetchResult.error(e.message.toString(), 9000)
                )
            }
        }
    }

    /**
     * Only logs. The framework cancels viewModelScope coroutines when the ViewModel is cleared.
     */
    public override fun onCleared() {
        DLog.v("$TAG: onCleared")
    }
}
