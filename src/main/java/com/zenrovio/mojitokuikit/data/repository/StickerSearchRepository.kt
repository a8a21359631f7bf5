/*
 * Suspending sticker search that sends the text and language to
 * ContentsRepository.getTag2Stickers, the same call StickerQueryRepository makes, with fetch
 * wrapping the list in a FetchResult.
 */
package com.zenrovio.mojitokuikit.data.repository

import com.zenrovio.mojitokcore.internal.ContentsRepository
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker
import com.zenrovio.mojitokuikit.data.FetchResult
import com.zenrovio.mojitokuikit.data.fetch

object StickerSearchRepository {

    suspend fun searchStickers(text: String, lang: String): FetchResult<List<MJTSticker>> = fetch {
        ContentsRepository.getTag2Stickers(text, lang)
    }

}
