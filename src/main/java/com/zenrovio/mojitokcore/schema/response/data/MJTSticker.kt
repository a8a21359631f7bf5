/*
 * A sticker with its image renditions; tags holds comma-separated words that the search matches.
 */
package com.zenrovio.mojitokcore.schema.response.data

import com.zenrovio.mojitokcore.schema.response.data.inner.MJTImage

data class MJTSticker(
    val id: String,
    val stickerPackId: String,
    val images: List<MJTImage>,
    val tags: String? = null,
    val emoji: String? = null
)
