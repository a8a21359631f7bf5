/*
 * Loads the full sticker list on an IO coroutine and publishes a loading state, then the result or
 * an error, through LiveData. The first read of stickers runs the lazy initializer, which starts
 * loadStickers. Later calls to loadStickers refetch and overwrite the value.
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
import com.zenrovio.mojitokuikit.data.repository.StickerListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sticker list ViewModel
 */
internal class StickerListViewModel : ViewModel() {

    val connectivityStatus = MJTConnectivityManager.mjtConnectivityStatus

    val stickersData: MutableLiveData<FetchResult<List<MJTSticker>>> by lazy {
        MutableLiveData<FetchResult<List<MJTSticker>>>().also {
            loadStickers()
        }
    }

    val stickers: LiveData<FetchResult<List<MJTSticker>>>
        get() = stickersData


    fun loadStickers() {
        viewModelScope.launch(Dispatchers.IO) {
            stickersData.postValue(FetchResult.loading())

            try {
                val result = StickerListRepository.fetchAllStickers()
                // The repository's FetchResult is posted unchanged, so its own status decides what
                // observers see.
                stickersData.postValue(result)
            } catch (exception: MJTException) {
                // Only MJTException becomes an error state, and its message must be non-null here.
                stickersData.postValue(FetchResult.error(exception.message!!, exception.code))
            }
        }
    }
}
