/*
 * Turns a sticker pick into a one-shot event carrying its first image URL, then records the choice
 * for analytics on an IO coroutine. Saving to the recent-sticker list is a separate call,
 * insertStickerRecent, which also runs on IO. Both background jobs run in viewModelScope, so they
 * are cancelled when the ViewModel is cleared.
 */
package com.zenrovio.mojitokuikit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.internal.AnalyticsLogger
import com.zenrovio.mojitokcore.schema.event.MJTChoiceMeta
import com.zenrovio.mojitokcore.schema.event.MJTStickerInfo
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker
import com.zenrovio.mojitokuikit.data.repository.RecentStickerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MJTStickerChoiceViewModel : ViewModel() {

    /**
     * LiveEvent hands each posted value to an observer only once, so a past selection is not
     * delivered again when the screen re-subscribes.
     */
    private val _mjtStickerInfo = LiveEvent<MJTStickerInfo>()
    val mjtStickerInfo: LiveData<MJTStickerInfo>
        get() = _mjtStickerInfo

    override fun onCleared() {
        DLog.v("$TAG: onCleared")
    }

    internal fun insertStickerRecent(sticker: MJTSticker) {
        viewModelScope.launch(Dispatchers.IO) {
            RecentStickerRepository.upsertRecentSticker(sticker)
        }
    }

    internal fun setStickerSelected(sticker: MJTSticker, choiceMeta: MJTChoiceMeta, viewType: AnalyticsLogger.SourceType) {
        // Only the first image is reported, so the sticker must have at least one image.
        _mjtStickerInfo.postValue(MJTStickerInfo(sticker.images[0].url))

        DLog.d("$TAG: StickerInfo url=[${sticker.images[0].url}]")
        // The event is posted before logging starts, so the UI never waits on analytics; the
        // single id is wrapped in a one-element list.
        viewModelScope.launch(Dispatchers.IO) {
            DLog.d("$TAG: Anlytics Add Event: [$viewType], [${sticker.id}]")
            AnalyticsLogger.addEvent(viewType, AnalyticsLogger.EventType.CHOOSE, mutableListOf(sticker.id))
        }
    }

    companion object {
        const val TAG = "MJTStickerChoiceViewModel"
    }
}
