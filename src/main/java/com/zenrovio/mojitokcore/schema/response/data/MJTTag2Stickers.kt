package com.zenrovio.mojitokcore.schema.response.data

/** A tag (emotion word or emoji) with its stickers. */
data class MJTTag2Stickers(
    val tag: String,
    val stickers: List<MJTSticker>,
    val tagEmoji: String? = null
)
