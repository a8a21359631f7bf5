package com.zenrovio.mojitokcore.schema.response.data

/** A server-curated set of packs, such as WEEKLY_HOT. */
data class MJTPackCuration(
    val type: String?,
    val stickerPacks: List<MJTStickerPack>
)
