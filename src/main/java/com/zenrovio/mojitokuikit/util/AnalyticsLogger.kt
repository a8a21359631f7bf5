/*
 * Sends sticker analytics from the UI to the core logger without blocking the caller, and exposes
 * one fixed interval value. Every entry point in AnalyticsUtil, StickerAnalytics and
 * StickerImpressionLogger goes through AnalyticsLogger.logImpressions, which always records a VIEW
 * event, so only AnalyticsLogger.addEvent can send another event type. EmojiUtils does no logging;
 * it tests the first code point of a string.
 */
package com.zenrovio.mojitokuikit.util

import com.zenrovio.mojitokcore.internal.AnalyticsLogger as CoreLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** UI-side entry to the core analytics logger: impressions and choices of stickers. */
object AnalyticsLogger {
    /**
     * Returned unchanged by getStickerStatTime and by both interval getters below, so changing it
     * changes all three.
     */
    private const val STAT_INTERVAL = 60_000L

    fun getStickerStatTime(): Long = STAT_INTERVAL

    fun addEvent(source: CoreLogger.SourceType, event: CoreLogger.EventType, ids: List<String>) {
        // Each call builds a new IO scope and launches without keeping the Job, so the caller
        // returns at once and nothing here can cancel the write. Events from separate calls run on
        // the IO pool with no ordering between them, and the ids list is handed over by reference
        // and read later on an IO thread.
        CoroutineScope(Dispatchers.IO).launch { CoreLogger.addEvent(source, event, ids) }
    }

    fun logImpressions(source: CoreLogger.SourceType, ids: MutableList<String>) =
        addEvent(source, CoreLogger.EventType.VIEW, ids)

    fun addAnalyticsEvent(source: CoreLogger.SourceType, ids: MutableList<String>) = logImpressions(source, ids)
}

object AnalyticsUtil {
    fun getEventInterval(): Long = AnalyticsLogger.getStickerStatTime()
    fun addEvent(source: CoreLogger.SourceType, ids: MutableList<String>) = AnalyticsLogger.logImpressions(source, ids)
}

object StickerAnalytics {
    fun getLogInterval(): Long = AnalyticsLogger.getStickerStatTime()
    fun logPackEvent(source: CoreLogger.SourceType, ids: MutableList<String>) = AnalyticsLogger.logImpressions(source, ids)
}

object StickerImpressionLogger {
    /**
     * toMutableList copies the ids into a new list, so a later change to the caller's list does
     * not reach the logger.
     */
    fun logStickerIds(source: CoreLogger.SourceType, ids: List<String>) = AnalyticsLogger.logImpressions(source, ids.toMutableList())
}

object EmojiUtils {
    /** True when the text starts with a character outside the basic multilingual letters (emoji range). */
    fun isEmoji(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        // codePointAt joins a surrogate pair, so a supplementary character such as 0x1F600 is
        // tested as one value and not as its high surrogate.
        val cp = text.codePointAt(0)
        // Example: "❤" (0x2764) passes both tests and gives true; "한" (0xD55C) is above 0x2190 but
        // is a letter, so false; "é" (0xE9) is below 0x2190, so false.
        return cp >= 0x2190 && !Character.isLetterOrDigit(cp)
    }
}
