/*
 * Holds a mutable RTS switch, which is on by default, and a fixed read-only list of three language
 * names.
 */
package com.zenrovio.mojitokuikit.util

/** Switches of the sticker UI. */
object FeatureFlags {
    var rtsEnabled: Boolean = true
    private val languageList = listOf("English", "한국어", "Bahasa Indonesia")
    fun languages(): List<String> = languageList
}
