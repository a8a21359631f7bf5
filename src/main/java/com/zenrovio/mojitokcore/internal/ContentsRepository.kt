/*
 * Wraps the sticker-content endpoints in suspend calls that each get a user token from MJTAuth,
 * make one Retrofit request, and either return the response body or throw an MJTException. The
 * exception's code comes from the HTTP status or from the type of exception caught. Most endpoints
 * go through the service built on RetrofitClientApiCached, and the inventory request uses the one
 * built on RetrofitClient. getTag2Stickers first turns free text into emoji tags with
 * Zenrovio.mjtSearch, then filters the tag-to-stickers list on the client. loadSpotlight is the
 * only callback-style entry point: it starts its own IO coroutine and reports through a callback
 * instead of throwing.
 */
package com.zenrovio.mojitokcore.internal

import android.accounts.NetworkErrorException
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.Zenrovio
import com.zenrovio.mojitokcore.schema.error.MJTException
import com.zenrovio.mojitokcore.schema.response.Meta
import com.zenrovio.mojitokcore.schema.response.ResponseBody
import com.zenrovio.mojitokcore.schema.response.data.MJTInventory
import com.zenrovio.mojitokcore.schema.response.data.MJTPackCuration
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker
import com.zenrovio.mojitokcore.schema.response.data.MJTTag2Stickers
import com.zenrovio.mojitokcore.service.RetrofitClient
import com.zenrovio.mojitokcore.service.RetrofitClientApiCached
import com.zenrovio.mojitokcore.service.iMJTContents
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Holds no mutable state; its only fields are the log prefix and the two service proxies, which
 * are created when the object is first accessed.
 */
internal object ContentsRepository {
    private const val LOG_TAG = "MJTContents"
    /**
     * Proxy over RetrofitClientApiCached.instance, used by every endpoint here except
     * getInventoryPacks.
     */
    private val cachedApi =
        RetrofitClientApiCached.instance
            .create(iMJTContents::class.java)
    /**
     * Proxy over RetrofitClient.instance, used only by getInventoryPacks.
     */
    private val api =
        RetrofitClient.instance
            .create(iMJTContents::class.java)

    suspend fun getEmotionTag2Stickers(lang: String): ResponseBody<List<MJTTag2Stickers>> {
        DLog.d("$LOG_TAG: getEmotionTag2Stickers start")
        return try {
            // The token fetch is inside the try, so its failures go through the catch below. An
            // MJTException from it passes through, an UnknownHostException becomes 4008 and
            // anything else becomes 9000.
            val userToken = MJTAuth.instance.getValidMjtUserToken2()

            DLog.d("$LOG_TAG: getEmotionTag2Stickers call")
            val response =
                cachedApi.getEmotionTag2Stickers(userToken.zenrovioUserAccessToken, lang)
            // Retrofit treats only status codes 200 to 299 as successful, so every other code
            // takes the else branch.
            if (response.isSuccessful) {
                DLog.d("$LOG_TAG: getEmotionTag2Stickers success")

                // A 2xx response with no body makes !! throw a NullPointerException, which the
                // catch below turns into MJTException 9000.
                response.body()!!
            } else {
                DLog.e("$LOG_TAG: getEmotionTag2Stickers failed ${response.message()}")
                // Status mapping, for example: 404 becomes 4101, 503 becomes 5000, and a non-2xx
                // code outside both ranges, such as 304, becomes 9000. The exception thrown here
                // lands in this method's own catch and is rethrown unchanged.
                throw when (response.code()) {
                    in 400..499 -> {
                        // Handle Client Errors
                        MJTException(4101, response.message())
                    }
                    in 500..599 -> {
                        // Handle Server Errors
                        MJTException(5000, response.message())
                    }
                    else -> {
                        // Handle Other Errors
                        MJTException(9000, response.message())
                    }
                }
            }
        } catch (t: Exception) {
            DLog.e("$LOG_TAG: getEmotionTag2Stickers error, ${t.message}")
            // An MJTException built above and a coroutine CancellationException are rethrown
            // unchanged. Only NetworkErrorException, UnknownHostException and
            // SocketTimeoutException become 4008. Any other exception, including a
            // ConnectException, becomes 9000.
            when (t) {
                is MJTException -> throw t
                is CancellationException -> throw t
                is NetworkErrorException,
                is UnknownHostException,
                is java.net.SocketTimeoutException,
                -> {
                    throw MJTException(4008, "Network connection failed. : ${t.message}")
                }
                else -> {
                    throw MJTException(9000, t.message)
                }
            }
        }
    }

    // Cache GET
    @Throws(MJTException::class)
    suspend fun precacheTag2Stickers(): Boolean {
        // Makes the same emoji tag-to-stickers request as getTag2Stickers but discards the body,
        // so true means only that the response was 2xx.
        DLog.d("$LOG_TAG: precache tag2stickers start")
        return try {
            val userToken = MJTAuth.instance.getValidMjtUserToken2()

            DLog.d("$LOG_TAG: getEmojiTag2Stickers call")
            val response = cachedApi.getEmojiTag2Stickers(userToken.zenrovioUserAccessToken)
            if (response.isSuccessful) {
                DLog.d("$LOG_TAG: precacheTag2Stickers success")

                true
            } else {
                DLog.e("$LOG_TAG: precacheTag2Stickers failed. ${response.message()}")
                // An HTTP failure is reported only as false plus a log line; unlike the other
                // endpoints, no MJTException is thrown for a non-2xx status.
                false
            }
        } catch (t: Exception) {
            DLog.e("$LOG_TAG: precacheTag2Stickers error, ${t.message}")
            when (t) {
                is MJTException -> throw t
                is CancellationException -> throw t
                is NetworkErrorException,
                is UnknownHostException,
                is java.net.SocketTimeoutException,
                -> throw MJTException(4008, "Network connection failed. : ${t.message}")
                else -> {
                    throw MJTException(9000, t.message)
                }
            }
        }
    }

    /**
     * The only endpoint that uses api rather than cachedApi. Token handling, status mapping
     * (4101/5000/9000) and exception mapping match getEmotionTag2Stickers, and each branch of the
     * try either returns or throws.
     */
    @Throws(MJTException::class)
    suspend fun getInventoryPacks(): ResponseBody<MJTInventory> {
        DLog.d("$LOG_TAG: getInventoryPacks start")
        try {
            val userToken = MJTAuth.instance.getValidMjtUserToken2()
            val response = api.getInventory(userToken.zenrovioUserAccessToken)
            if (response.isSuccessful) {
                DLog.d("$LOG_TAG: getInventoryPacks success")

                return response.body()!!
            } else {
                DLog.e("$LOG_TAG: getInventoryPacks failed")
                throw when (response.code()) {
                    in 400..499 -> {
                        // Handle Client Errors
                        MJTException(4101, response.message())
                    }
                    in 500..599 -> {
                        // Handle Server Errors
                        MJTException(5000, response.message())
                    }
                    else -> {
                        // Handle Other Errors
                        MJTException(9000, response.message())
                    }
                }
            }
        } catch (t: Exception) {
            DLog.e("$LOG_TAG: getInventoryPacks error, ${t.message}")
            when (t) {
                is MJTException -> throw t
                is CancellationException -> throw t
                is NetworkErrorException,
                is UnknownHostException,
                is java.net.SocketTimeoutException,
                -> {
                    throw MJTException(
                        4008,
                        "Network connection failed. : ${t.message}",
                    )
                }
                else -> {
                    throw MJTException(9000, t.message)
                }
            }
        }
    }

    // Cache GET
    suspend fun getTrendingStickers(): ResponseBody<List<MJTSticker>> {
        // Takes no language argument, so the request carries only the token.
        DLog.d("$LOG_TAG: getTrendingStickers start")
        return try {
            val userToken = MJTAuth.instance.getValidMjtUserToken2()

            DLog.d("$LOG_TAG: getTrendingStickers call")
            val response = cachedApi.getTrendingStickers(userToken.zenrovioUserAccessToken)
            if (response.isSuccessful) {
                DLog.d("$LOG_TAG: getTop20KeywordTags success")

                response.body()!!
            } else {
                DLog.e("$LOG_TAG: getTop20KeywordTags failed ${response.message()}")
                throw when (response.code()) {
                    in 400..499 -> {
                        // Handle Client Errors
                        MJTException(4101, response.message())
                    }
                    in 500..599 -> {
                        // Handle Server Errors
                        MJTException(5000, response.message())
                    }
                    else -> {
                        // Handle Other Errors
                        MJTException(9000, response.message())
                    }
                }
            }
        } catch (t: Exception) {
            DLog.e("$LOG_TAG: getTop20KeywordTags error, ${t.message}")
            when (t) {
                is MJTException -> throw t
                is CancellationException -> throw t
                is NetworkErrorException,
                is UnknownHostException,
                is java.net.SocketTimeoutException,
                -> throw MJTException(4008, "Network connection failed. : ${t.message}")
                else -> {
                    throw MJTException(9000, t.message)
                }
            }
        }
    }

    // Cache GET
    suspend fun getKeywordTags(lang: String): ResponseBody<List<String>> {
        DLog.d("$LOG_TAG: getKeywordTags start")
        return try {
            val userToken = MJTAuth.instance.getValidMjtUserToken2()

            DLog.d("$LOG_TAG: getTop20KeywordTags call")
            // The lang value is sent with the token, and the result is a plain list of tag strings
            // returned as the server sent it.
            val response = cachedApi.getTop20KeywordTags(userToken.zenrovioUserAccessToken, lang)
            if (response.isSuccessful) {
                DLog.d("$LOG_TAG: getTop20KeywordTags success")

                response.body()!!
            } else {
                DLog.e("$LOG_TAG: getTop20KeywordTags failed ${response.message()}")
                throw when (response.code()) {
                    in 400..499 -> {
                        // Handle Client Errors
                        MJTException(4101, response.message())
                    }
                    in 500..599 -> {
                        // Handle Server Errors
                        MJTException(5000, response.message())
                    }
                    else -> {
                        // Handle Other Errors
                        MJTException(9000, response.message())
                    }
                }
            }
        } catch (t: Exception) {
            DLog.e("$LOG_TAG: getTop20KeywordTags error, ${t.message}")
            when (t) {
                is MJTException -> throw t
                is CancellationException -> throw t
                is NetworkErrorException,
                is UnknownHostException,
                is java.net.SocketTimeoutException,
                -> throw MJTException(4008, "Network connection failed. ${t.message}")
                else -> {
                    throw MJTException(9000, t.message)
                }
            }
        }
    }

    // Cache GET
    suspend fun getTag2Stickers(text: String, lang: String): ResponseBody<List<MJTSticker>> {
        // A fresh empty JSONObject is built on each call and passed to the search as its third
        // argument.
        val emptyBody = JSONObject()
        DLog.d("$LOG_TAG: tag2stickers start text=[$text], lang=[$lang]")
        // The search runs before the try, so anything it throws reaches the caller as is instead
        // of being mapped to 4008 or 9000.
        val searhcedEmojiTags = Zenrovio.mjtSearch.search(text, lang, emptyBody)
        DLog.d("$LOG_TAG: text2Stickers searhcedEmojiTags=[$searhcedEmojiTags]")
        try {
            /*
             * Return empty body
             */
            if (searhcedEmojiTags.isEmpty()) {
                // When the search finds no tag, the method returns an empty sticker list with meta
                // code "0000", without fetching a token or making a request.
                return ResponseBody(
                    data = emptyList(),
                    meta = Meta(code = "0000"),
                )
            }

            val userToken = MJTAuth.instance.getValidMjtUserToken2()

            DLog.d("$LOG_TAG: getEmojiTag2Stickers call")
            // Fetches the whole emoji tag-to-stickers list and filters it on the client rather
            // than asking the server for one tag.
            val response = cachedApi.getEmojiTag2Stickers(userToken.zenrovioUserAccessToken)
            if (response.isSuccessful) {
                DLog.d("$LOG_TAG: getEmojiTag2Stickers success")
                // Only the first search result is matched. For results [t1, t2], only an entry
                // whose tag equals t1 is used, even if t2 has one. With no equal tag, the result
                // is an empty list with code "0000" and the server's meta is dropped.
                val foundTagStickers =
                    response.body()!!.data.firstOrNull { it.tag == searhcedEmojiTags[0] }
                        ?: return ResponseBody(
                            data = emptyList(),
                            meta = Meta(code = "0000"),
                        )

                // On a match, that single entry's stickers are returned together with the server's
                // meta; both body() calls read the same response.
                return ResponseBody(foundTagStickers.stickers, response.body()!!.meta)
            } else {
                DLog.e("$LOG_TAG: precacheTag2Stickers failed. ${response.message()}")
                // Same status mapping as the other endpoints: 4xx becomes 4101, 5xx becomes 5000,
                // and any other code becomes 9000.
                throw when (response.code()) {
                    in 400..499 -> {
                        // Handle Client Errors
                        MJTException(4101, response.message())
                    }
                    in 500..599 -> {
                        // Handle Server Errors
                        MJTException(5000, response.message())
                    }
                    else -> {
                        // Handle Other Errors
                        MJTException(9000, response.message())
                    }
                }
            }
        } catch (t: Exception) {
            DLog.e("$LOG_TAG: getEmojiTag2Stickers error, ${t.message}")
            when (t) {
                is MJTException -> throw t
                is CancellationException -> throw t
                is NetworkErrorException,
                is UnknownHostException,
                is java.net.SocketTimeoutException,
                -> throw MJTException(4008, "Network connection failed. : ${t.message}")
                else -> {
                    throw MJTException(9000, t.message)
                }
            }
        }
    }

    /**
     * Not a suspend function: it returns at once and delivers the result through the callback from
     * a coroutine on Dispatchers.IO, so the callback runs off the main thread.
     */
    fun loadSpotlight(callback: (error: MJTException?, response: MJTPackCuration?) -> Unit) {
        // Each call creates a new CoroutineScope that is not stored or cancelled anywhere here, so
        // the request runs to completion regardless of the caller.
        CoroutineScope(Dispatchers.IO).launch {
            DLog.d("$LOG_TAG: getSpotlight start")

            try {
                DLog.d("$LOG_TAG: getSpotlight call")
                // Uses getCachedUserToken, while the suspend endpoints use getValidMjtUserToken2.
                val userToken = MJTAuth.instance.getCachedUserToken()
                val response =
                    cachedApi.getSpotlight(userToken.zenrovioUserAccessToken)
                if (response.isSuccessful) {
                    DLog.d("$LOG_TAG: getSpotlight success")

                    val response = response.body()!!
                    // Only the first curation is passed on. An empty data list gives
                    // callback(null, null), so callers must treat a null response with no error as
                    // no spotlight.
                    val data = response.data.firstOrNull()
                    callback(null, data)

                    DLog.d("$LOG_TAG: get spotlight $data")
                } else {
                    DLog.e("$LOG_TAG: getSpotlight failed")

                    // Here the raw HTTP status becomes the error code, so a 404 is reported as 404
                    // rather than mapped to 4101 as in the suspend endpoints.
                    callback(MJTException(response.code(), response.message()), null)
                }
            } catch (t: Exception) {
                DLog.e("$LOG_TAG: getSpotlight error, ${t.message}")

                // Every exception is reported through the callback with the API_REQUEST_FAILURE
                // code rather than rethrown. This includes a missing body hit by !!, a network
                // failure and a CancellationException.
                callback(MJTException(MJTException.CODE.API_REQUEST_FAILURE.value, t.message), null)
            }
        }
    }
}
