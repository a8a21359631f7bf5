/*
 * Fetches the emotion-tag-to-stickers list for a language on an IO coroutine and publishes both
 * the whole result and the stickers of one selected tag. loadTag2Stickers posts LOADING, then
 * either SUCCESS or ERROR. On success it keeps the selected position if it is still in range,
 * otherwise resets it to 0, and posts that tag's stickers. selectEmotionTag switches tags by
 * matching names case-insensitively within the stored list, so it depends on a load having
 * finished. language keeps the last successfully loaded language so that repeat calls skip the
 * fetch.
 */
package com.zenrovio.mojitokuikit.viewmodel.internal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.MJTConnectivityManager
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker
import com.zenrovio.mojitokcore.schema.response.data.MJTTag2Stickers
import com.zenrovio.mojitokuikit.data.FetchResult
import com.zenrovio.mojitokuikit.data.repository.TagStickerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EmotionTagStickerViewModel(private val savedState: SavedStateHandle) : ViewModel() {

    private val tag2StickersResult = MutableLiveData<FetchResult<List<MJTTag2Stickers>>>()
    private val stickersData = MutableLiveData<List<MJTSticker>>()

    public val connectivityStatus = MJTConnectivityManager.mjtConnectivityStatus


    val tag2Stickers: LiveData<FetchResult<List<MJTTag2Stickers>>>
        get() = tag2StickersResult

    val stickers: LiveData<List<MJTSticker>>
        get() = stickersData


    /**
     * Holds the lower-cased name of the current tag and is set only by selectEmotionTag or by a
     * successful non-empty load.
     */
    private lateinit var selectedEmotionTag: String
    var selectedPosition: Int = 0
    var language: String = ""




    /**
     * select emotionTag
     */
    fun selectEmotionTag(position: Int, emotionTag: String) {
        selectedPosition = position
        selectedEmotionTag = emotionTag.toLowerCase()
        // This throws if no result is stored yet or its data is null. A tag with no match yields
        // an empty sticker list.
        var tagStickers = tag2StickersResult.value?.data!!.find {
            it.tag.toLowerCase() == selectedEmotionTag
        }
        stickersData.postValue(tagStickers?.stickers ?: emptyList())
    }

    override fun onCleared() {
        super.onCleared()
        DLog.v("$TAG: onCleared")
    }


    fun loadTag2Stickers(lang: String) {

        val tag2stickerList = tag2StickersResult.value
        // Refetch only when the language changed, nothing successful is stored, or the stored list
        // is empty.
        if (language == lang && tag2stickerList != null && tag2stickerList.status == FetchResult.Status.SUCCESS && tag2stickerList.data?.isEmpty() != true) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            tag2StickersResult.postValue(FetchResult.loading())
            val result = TagStickerRepository.fetchTagStickers(lang)
            when (result.status) {
                FetchResult.Status.SUCCESS -> {
                    DLog.d("$TAG: emotionTag2Stickers success size=[${result.data!!.size}]")
                    tag2StickersResult.postValue(FetchResult.success(result.data))
                    // For example, a stored position of 5 with 3 tags returned falls back to 0,
                    // while a position of 2 stays 2.
                    selectedPosition = if (selectedPosition < result.data.size) {
                        selectedPosition
                    } else {
                        0
                    }
                    if (result.data.isNotEmpty()) {
                        selectedEmotionTag = result.data[selectedPosition].tag.toLowerCase()
                        stickersData.postValue(result.data[selectedPosition].stickers)
                    } else {
                        stickersData.postValue(emptyList())
                    }
                    // This is set only on success, so together with the status check above, a
                    // failed load is fetched again on the next call.
                    language = lang
                }
                FetchResult.Status.ERROR -> {
                    DLog.d("$TAG: emotionTag2Stickers error")
                    // An error result must carry both a message and an error code; if either is
                    // null, this throws inside the coroutine.
                    tag2StickersResult.postValue(FetchResult.error(result.message!!, result.errorCode!!))
                }
                FetchResult.Status.LOADING -> {
                    DLog.d("$TAG: emotionTag2Stickers loading]")
                }
            }
        }
    }



    companion object {
        const val TAG = "MJTEmotionTag2StickerViewModel"
    }

}
