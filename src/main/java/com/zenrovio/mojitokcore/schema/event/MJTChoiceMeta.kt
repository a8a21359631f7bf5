package com.zenrovio.mojitokcore.schema.event

import com.zenrovio.mojitokcore.internal.AnalyticsLogger

/** What was chosen: sticker, its pack, the tab it came from and the typed text (search, RTS). */
data class MJTChoiceMeta(
    val stickerId: String,
    val stickerPackId: String?,
    val sourceType: AnalyticsLogger.SourceType,
    val text: String?
)
