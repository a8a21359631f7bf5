/*
 * Fetches a curated spotlight set and exposes its first sticker pack as LiveData. The first read
 * of packLiveData initializes packData lazily, and that initializer starts loadCuration.
 * loadCuration runs the repository call on an IO coroutine, and the callback then posts the first
 * pack.
 */
package com.zenrovio.mojitokuikit.viewmodel.internal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenrovio.mojitokcore.internal.ContentsRepository
import com.zenrovio.mojitokcore.schema.error.MJTException
import com.zenrovio.mojitokcore.schema.response.data.MJTPackCuration
import com.zenrovio.mojitokcore.schema.response.data.MJTStickerPack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PackCurationViewModel : ViewModel() {

    private val packData : MutableLiveData<MJTStickerPack> by lazy {
        MutableLiveData<MJTStickerPack>().also {
            loadCuration()
        }
    }

    /**
     * The exception argument is ignored, so on failure no value is posted and observers keep
     * seeing nothing.
     */
    private val curationCallback : (MJTException?, MJTPackCuration?) -> Unit = { _, curation ->
        if (curation != null) {
            // With an empty stickerPacks list, first() throws NoSuchElementException.
            packData.postValue(curation.stickerPacks.first())
        }
    }

    val packLiveData: LiveData<MJTStickerPack>
        get() = packData


    private fun loadCuration() {
        viewModelScope.launch(Dispatchers.IO) {
            ContentsRepository.loadSpotlight(curationCallback)
        }
    }
}

/** The featured-pack tab reads the curated pack under this name. */
internal typealias FeaturedStickerViewModel = PackCurationViewModel
