/*
 * Maps typed text to emoji tags by checking every word against the tag list from
 * getEmojiTag2Stickers, which is fetched with a valid user token. Found tags go into a
 * LinkedHashSet, so each appears once, in first-found order.
 */
package com.zenrovio.mojitokcore.internal

import android.content.Context
import com.zenrovio.mojitokcore.schema.response.data.MJTTag2Stickers
import com.zenrovio.mojitokcore.service.RetrofitClientApiCached
import com.zenrovio.mojitokcore.service.iMJTContents
import org.json.JSONObject

/**
 * Turns typed text into emoji tags for the sticker search: emoji typed in the text count as they
 * are; each word is looked up in the tags of the stickers of the emoji tag list, and gives that
 * sticker's emoji. Tags come first in the order they are found, without repeats.
 */
internal class MJTSearch(context: Context) {
    private val api by lazy { RetrofitClientApiCached.instance.create(iMJTContents::class.java) }

    suspend fun search(text: String, lang: String, body: JSONObject): List<String> {
        val found = LinkedHashSet<String>()
        val words = text.lowercase().split(Regex("[\\s,.!?]+")).filter { it.isNotBlank() }
        // Blank or punctuation-only text returns here, with no token or network request.
        if (words.isEmpty()) return emptyList()
        val token = MJTAuth.instance.getValidMjtUserToken2().zenrovioUserAccessToken
        val list: List<MJTTag2Stickers> = api.getEmojiTag2Stickers(token).body()?.data ?: emptyList()
        for (word in words) {
            for (tag in list) {
                // Example: "so happy!" splits into so and happy, and tag happy matches the second
                // word exactly. A tag found anywhere in the unlowered text, such as a typed emoji,
                // is added already on the first word.
                if (tag.tag == word || text.contains(tag.tag)) found.add(tag.tag)
                else if (tag.stickers.any { s -> s.tags?.split(",")?.any { it.trim().equals(word, true) } == true }) found.add(tag.tag)
            }
        }
        return found.toList()
    }
}
