package com.zenrovio.mojitokcore.schema.event

/** The sticker handed to the host app on selection: the URL of its first image. */
data class MJTStickerInfo(val url: String)
