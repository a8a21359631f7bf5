/*
 * Retrofit download by full URL; @Url replaces the base URL on each call.
 */
package com.zenrovio.mojitokcore.imagestore

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/** Downloads an image by its full URL. */
internal interface ImageApi {
    @GET
    suspend fun fetch(@Url url: String): ResponseBody
}
