/*
 * Suspending sticker query that passes the text and language to ContentsRepository.getTag2Stickers
 * and returns the stickers wrapped by fetch in a FetchResult.
 */
package com.zenrovio.mojitokuikit.data.repository

import com.zenrovio.mojitokcore.internal.ContentsRepository
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker
import com.zenrovio.mojitokuikit.data.FetchResult
import com.zenrovio.mojitokuikit.data.fetch

object StickerQueryRepository {

    suspend fun queryStickers(text: String, lang: String): FetchResult<List<MJTSticker>> = fetch {
        ContentsRepository.getTag2Stickers(text, lang)
    }

}
