/*
 * Keeps downloaded images in a size-limited disk cache and hands callers the local file path
 * instead of the bytes. Each URL is hashed with SHA-256 into a hex file name under the DiskCache
 * directory. The Store built in init runs a Retrofit download on a miss, and a reader that returns
 * the path once the file is present. init must run before any other call, because imageStore and
 * diskCache are lateinit. getImageLocalPath filters URLs with a regex and turns every error into
 * null.
 */
package com.zenrovio.mojitokcore.imagestore

import android.content.Context
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.get
import com.zenrovio.mojitokcore.DLog
import java.io.File
import java.security.MessageDigest
import java.util.regex.Pattern
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Retrofit

/**
 * SDK 에서 사용하는 이미지 래퍼 레이어. Non-UI Layer.
 *
 * - 디스크에 이미지 캐시. 기본 100 MB, 최소 10 MB. 변경할 수 있음.
 * - 메모리에 이미지 캐시는 하지않음.
 */
internal object ImageStore {

    /**
     * Maps an image URL key to the absolute path of its cached file; assigned only in init.
     */
    private lateinit var imageStore: Store<String, String>
    private const val TAG = "MJTImageStore"

    /**
     * shl 20 multiplies by 1,048,576, so 10L shl 20 is 10 MB.
     */
    val minDiskCacheSize = 10L shl 20 // 10 MB
    val defaultDiskCacheSize = 100L shl 20 // 100 MB

    lateinit var diskCache: DiskCache

    private fun sha256(string: String) = hash(string, "SHA-256")
    private fun hash(string: String, type: String): String {
        val bytes = MessageDigest.getInstance(type).digest(string.toByteArray())
        // Each byte becomes two lowercase hex digits, so a SHA-256 digest yields a 64-character
        // key.
        return bytes.fold("", { str, it -> str + "%02x".format(it) })
    }

    /**
     * The same URL always gives the same key, so the fetcher writes under the name that the reader
     * and getCachePath look up.
     */
    fun getCacheKey(url: String) = sha256(url)


    /**
     * Built once, when the object is first used.
     */
    private val api: ImageApi = createApi()

    private fun createApi(): ImageApi {
        return Retrofit.Builder()
                .baseUrl("https://sdk.stickerhub.example/")
                .build()
                .create(ImageApi::class.java)
    }

    /**
     * Checks only that the file exists on disk; it neither consults diskCache's entries nor
     * downloads anything.
     */
    fun isCached(url: String): Boolean {
        val imagePath = getCachePath(url)
        val exist = File(imagePath).exists()
        if (exist) {
            DLog.d("$TAG: isCached\n Image Cache Path=[$imagePath]")
        } else {
            DLog.d("n$TAG: ot cached\n Image Cache Path=[$imagePath]")
        }
        return exist
    }

    /**
     * Check string is valid image url
     */
    private val urlPattern = Pattern.compile("^(http(s)?:\\/\\/)+((([a-z0-9\\-]+[.])stickerhub\\.(example))|(cdn.stickerhub.example))\\/[a-zA-Z0-9\\-\\/\\_\\.\\%]+")

    /**
     * matches() requires the whole string to fit the pattern, not just a prefix.
     */
    fun isSupportedUrl(s: CharSequence) = urlPattern.matcher(s).matches()

    suspend fun getImageLocalPath(url: String): String? {
        return try {
            if (!isSupportedUrl(url)) {
                DLog.w("$TAG: url not supported./nurl=[$url]")
                return null
            }
            // On a miss, Store runs the fetcher and then yields the path from the reader.
            imageStore.get(url) // return path on disk on hit
        } catch (e: Exception) {
            DLog.e("$TAG: getImgLocalPath error=[${e.message}]\nimageUrl=[$url]")
            // The fetcher reports a failed disk write as WriteException, so that case gets an
            // extra log line; every exception still ends in null.
            if (e is SourceOfTruth.WriteException) {
                DLog.e("$TAG: ${e.message} \nDisk Cache WriteException")
            }
            null
        }
    }

    /**
     * Remove all images.
     */
    suspend fun clearDiskCache() {
        diskCache.clear()
    }

    /**
     * Image cache structure
     * cacheRootDir/{sha256(imageUrl)}.0
     *
     */
    fun getCachePath(url: String): String {
        // For example, a URL whose hash is 64 hex characters maps to <cache dir>/<hash>.0.
        val key = getCacheKey(url)
        return diskCache.directory().absolutePath + File.separator + "$key.0"
    }

    fun init(context: Context, diskCacheSize: Long? = null) {
        DLog.d("$TAG: Input App Disk Cache Size=[$diskCacheSize]")

        // max enforces the floor: passing 5 MB gives 10 MB, passing null gives 100 MB, and passing
        // 200 MB keeps 200 MB.
        diskCache = DiskCache(context, "stickerhub-sticker", max(diskCacheSize
                ?: defaultDiskCacheSize, minDiskCacheSize), false)

        DLog.d("$TAG: Result App Disk Cache Size=[${diskCache.maxSize()}]")

        // The Store's key is the URL and its value is the local path; the value comes from the
        // reader, since the writer only logs.
        imageStore = StoreBuilder.from(
                // Fetch image and write it to disk cache
                Fetcher.of { url: String ->
                    withContext(Dispatchers.IO) {
                        // throw retrofit2.HttpException if failed
                        val responseBody: ResponseBody = api.fetch(url)

                        val inputStream = responseBody.source().inputStream()

                        val key = getCacheKey(url)
                        val result = diskCache.write(key, inputStream)
                        // Check cache written
                        val exist = diskCache.contains(key)
                        if (result && exist) {
                            DLog.v("$TAG: write disk cache success\nurl=[$url]\ndisk cache size=[${diskCache.currentSize()}/${diskCache.maxSize()}]")
                            true
                        } else {
                            DLog.e("$TAG: write disk cache failed\nurl=[$url]\ndisk cache size=[${diskCache.currentSize()}/${diskCache.maxSize()}]")
                            // Throwing here makes imageStore.get fail, so getImageLocalPath
                            // returns null for this URL.
                            throw SourceOfTruth.WriteException(key, url, IllegalStateException("invalid cache size"))
                        }
                    }
                },
                SourceOfTruth.of(
                        nonFlowReader = { url: String ->
                            runCatching {
                                val cachePath = getCachePath(url)
                                // Both the file and the diskCache entry must be present;
                                // runCatching turns any exception into null, which counts as a
                                // miss.
                                if (File(cachePath).exists() && diskCache.contains(sha256(url))) {
                                    DLog.v("$TAG: cache hit\nurl=[$url]")
                                    cachePath
                                } else {
                                    DLog.v("$TAG: cache miss\nurl=[$url]")
                                    null
                                }
                            }.getOrNull()
                        },
                        writer = { _: String, result: Boolean ->
                            DLog.v("$TAG: writer called. result=$result")
                        })
        )
                .disableCache()
                .build()
    }
}
