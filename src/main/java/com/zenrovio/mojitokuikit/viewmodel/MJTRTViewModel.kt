/*
 * Runs a debounced real-time sticker search and publishes results through getRTS(), after starting
 * a one-off background precache at construction. Each call replaces the pending search job and
 * searches only when the keyword differs from beforeQuery.
 */
package com.zenrovio.mojitokuikit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.internal.ContentsRepository
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker
import com.zenrovio.mojitokuikit.data.FetchResult
import com.zenrovio.mojitokuikit.data.repository.StickerSearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MJTRTViewModel : ViewModel() {
    companion object {
        const val TAG = "MJTRTViewModel"
    }

    /**
     * Starts empty, so an initial empty keyword is skipped without any search.
     */
    private var beforeQuery: String = ""

    private var jobRts: Job? = null

    private val rtsStickerList = MutableLiveData<FetchResult<List<MJTSticker>>>()

    private val precachedState = MutableLiveData(false)

    fun getRTS(): LiveData<FetchResult<List<MJTSticker>>> = rtsStickerList

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                DLog.d("$TAG: precacheTag2Stickers start")

                // If an exception is thrown, nothing is posted and the state keeps its initial
                // false.
                precachedState.postValue(ContentsRepository.precacheTag2Stickers())

                DLog.d("$TAG: precacheTag2Stickers Success")
            } catch (e: Exception) {
                DLog.e("$TAG: precacheTag2Stickers Failed : ${e.message}")
            }
        }
    }

    public override fun onCleared() {
        DLog.v("$TAG: onCleared")
    }

    internal fun searchAndUpdateDelayed(keyword: String, lang: String, delayMs: Long = 300) {
        // Cancelling during the delay gives the debounce: with the 300 ms default, calls for "a"
        // at 0 ms and "ab" at 100 ms leave only "ab", which searches at 400 ms.
        if (jobRts?.isActive == true) {
            jobRts?.cancel()
        }

        jobRts = viewModelScope.launch(Dispatchers.IO) {

            delay(delayMs)

            DLog.d("$TAG:  before=[$beforeQuery], after=[$keyword]")

            // Skip the lookup when the query has not changed
            if (keyword == beforeQuery) {
                beforeQuery = keyword
                return@launch
            }

            val result = StickerSearchRepository.searchStickers(
                keyword,
                lang
            )

            DLog.d("$TAG:  get completed keword=[$keyword]")

            rtsStickerList.postValue(result)

            // Set only after posting, so a job cancelled before this line lets the same keyword be
            // searched again.
            beforeQuery = keyword
        }
    }

}
