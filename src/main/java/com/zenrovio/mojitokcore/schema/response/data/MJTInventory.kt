package com.zenrovio.mojitokcore.schema.response.data

/** me/inventory: the preloaded (free) packs and the packs the user owns. */
data class MJTInventory(
    val plStickerPacks: List<MJTStickerPack>,
    val ownerships: List<MJTOwnership>
)
