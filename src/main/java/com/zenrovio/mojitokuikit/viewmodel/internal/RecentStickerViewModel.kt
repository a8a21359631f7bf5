/*
 * Exposes the shared connectivity status and a LiveData of recent stickers observed from the
 * repository, with no loading logic of its own.
 */
package com.zenrovio.mojitokuikit.viewmodel.internal

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.zenrovio.mojitokcore.MJTConnectivityManager
import com.zenrovio.mojitokcore.schema.room.dao.MJTRecentSticker
import com.zenrovio.mojitokuikit.data.repository.RecentStickerRepository

/**
 * Recent stickers ViewModel
 */
internal class RecentStickerViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val TAG = "MJTRecentStickerViewModel"
    }

    val connectivityStatus = MJTConnectivityManager.mjtConnectivityStatus
    /**
     * Obtained once when the ViewModel is built, so every observer of this instance shares one
     * stream.
     */
    val recentStickers: LiveData<List<MJTRecentSticker>> = RecentStickerRepository.observeRecentStickers()
}
