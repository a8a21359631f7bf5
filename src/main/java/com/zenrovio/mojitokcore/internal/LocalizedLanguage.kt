/*
 * Contract for a language code plus its ordered fallback codes.
 */
package com.zenrovio.mojitokcore.internal

interface LocalizedLanguage {
    val code: String
    val fallbacks: List<String>
}
