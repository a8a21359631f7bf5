/*
 * Suspending fetch of the trending stickers from ContentsRepository, wrapped by fetch into a
 * FetchResult holding a list of MJTSticker objects.
 */
package com.zenrovio.mojitokuikit.data.repository

import com.zenrovio.mojitokcore.internal.ContentsRepository
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker
import com.zenrovio.mojitokuikit.data.FetchResult
import com.zenrovio.mojitokuikit.data.fetch

object StickerListRepository {

    suspend fun fetchAllStickers(): FetchResult<List<MJTSticker>> = fetch {
        ContentsRepository.getTrendingStickers()
    }

}
