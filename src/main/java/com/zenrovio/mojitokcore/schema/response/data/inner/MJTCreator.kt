/*
 * Creator nicknames, one MJTLocalizedText for each language and content pair.
 */
package com.zenrovio.mojitokcore.schema.response.data.inner

/** A pack's creator, its nickname in several languages. */
data class MJTCreator(val nickname: List<MJTLocalizedText>?)

data class MJTLocalizedText(val language: String, val content: String)
