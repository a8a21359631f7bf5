/*
 * Suspending fetch of a language's emotion tag groups from
 * ContentsRepository.getEmotionTag2Stickers, each an MJTTag2Stickers, returned through fetch as a
 * FetchResult.
 */
package com.zenrovio.mojitokuikit.data.repository

import com.zenrovio.mojitokcore.internal.ContentsRepository
import com.zenrovio.mojitokcore.schema.response.data.MJTTag2Stickers
import com.zenrovio.mojitokuikit.data.FetchResult
import com.zenrovio.mojitokuikit.data.fetch

object TagStickerRepository  {

    suspend fun fetchTagStickers(lang: String): FetchResult<List<MJTTag2Stickers>> = fetch {
        ContentsRepository.getEmotionTag2Stickers(lang)
    }

}
