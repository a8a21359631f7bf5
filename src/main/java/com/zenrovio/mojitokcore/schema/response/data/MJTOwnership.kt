package com.zenrovio.mojitokcore.schema.response.data

/** A pack the user may use: type "PERM" for owned and preloaded packs. */
data class MJTOwnership(
    val stickerPackId: String,
    val type: String,
    val createdAt: String,
    val expiredAt: String?,
    val stickerPack: MJTStickerPack?
)
