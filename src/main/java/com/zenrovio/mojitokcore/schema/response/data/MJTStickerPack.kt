/*
 * A sticker pack with thumbnails, an optional creator and stickers, and a premium flag whose
 * constructor default is false.
 */
package com.zenrovio.mojitokcore.schema.response.data

import com.zenrovio.mojitokcore.schema.response.data.inner.MJTCreator
import com.zenrovio.mojitokcore.schema.response.data.inner.MJTImage

data class MJTStickerPack(
    val id: String,
    val name: String,
    val thumbnails: List<MJTImage>,
    val creator: MJTCreator?,
    val stickers: List<MJTSticker>?,
    val isPremium: Boolean = false
)
