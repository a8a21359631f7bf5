/*
 * Searches stickers for a query and language with at most one search job tracked, and publishes
 * loading, result or error states through LiveData. Each searchStickers call cancels the previous
 * job and starts a new one on the main scope, switching to IO only for the repository query.
 * clearSearch cancels any job and resets the list to an empty success.
 */
package com.zenrovio.mojitokuikit.viewmodel.internal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenrovio.mojitokcore.MJTConnectivityManager
import com.zenrovio.mojitokcore.schema.error.MJTException
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker
import com.zenrovio.mojitokuikit.data.FetchResult
import com.zenrovio.mojitokuikit.data.repository.StickerQueryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sticker search ViewModel
 */
internal class StickerSearchViewModel : ViewModel() {

    val connectivityStatus = MJTConnectivityManager.mjtConnectivityStatus

    private val stickersData = MutableLiveData<FetchResult<List<MJTSticker>>>()

    val stickers: LiveData<FetchResult<List<MJTSticker>>>
        get() = stickersData

    var lastQuery: String? = null
        private set

    private var searchJob: Job? = null

    fun searchStickers(text: String, lang : String) {
        // Empty text is ignored, leaving the state and lastQuery unchanged.
        if (text.isNotEmpty()) {
            searchJob?.cancel()
            searchJob = viewModelScope.launch {
                // value is set directly because this coroutine runs on the main dispatcher.
                stickersData.value = FetchResult.loading()
                try {
                    val result = withContext(Dispatchers.IO) {
                        StickerQueryRepository.queryStickers(text, lang)
                    }
                    // lastQuery changes only after the query returns, so a cancelled or failed
                    // search keeps the previous query.
                    lastQuery = text
                    stickersData.value = result
                } catch (exception: MJTException) {
                    stickersData.value = FetchResult.error(exception.message!!, exception.code)
                }
            }
        }
    }

    fun clearSearch() {
        searchJob?.cancel()
        stickersData.value = FetchResult(FetchResult.Status.SUCCESS, listOf(), null, null)
        lastQuery = null
    }
}
