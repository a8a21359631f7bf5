/*
 * Supported languages, each with its code and the codes tried after it; only Indonesian has a
 * fallback, to English.
 */
package com.zenrovio.mojitokcore.internal

enum class Language: LocalizedLanguage{
    KOREAN {
        override val code: String = "ko"
        override val fallbacks: List<String> = listOf()
    },
    ENGLISH {
        override val code: String = "en"
        override val fallbacks: List<String> = listOf()
    },
    INDONESIAN {
        override val code: String = "id"
        override val fallbacks: List<String> = listOf("en")
    }
}
