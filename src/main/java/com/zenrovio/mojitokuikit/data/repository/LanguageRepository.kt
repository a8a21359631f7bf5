/*
 * Suspending lookup of a language's keyword tags from ContentsRepository, handed back by fetch as
 * a FetchResult of strings.
 */
package com.zenrovio.mojitokuikit.data.repository

import com.zenrovio.mojitokcore.internal.ContentsRepository
import com.zenrovio.mojitokuikit.data.FetchResult
import com.zenrovio.mojitokuikit.data.fetch

object LanguageRepository {

    suspend fun fetchLanguages(lang: String): FetchResult<List<String>> = fetch {
        ContentsRepository.getKeywordTags(lang)
    }

}
