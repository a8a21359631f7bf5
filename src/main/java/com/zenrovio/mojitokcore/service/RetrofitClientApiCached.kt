/*
 * Holds a Retrofit instance over an OkHttp client with an on-disk response cache, built only when
 * buildClient is called rather than when the object loads. buildClient must run before instance,
 * okHttpClient or cache is read, or the lateinit access throws. Each call replaces all three with
 * new objects and reads the subdomain again.
 */
package com.zenrovio.mojitokcore.service

import android.content.Context
import com.zenrovio.mojitokcore.internal.MJTAuth
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

internal object RetrofitClientApiCached {

    lateinit var instance: Retrofit
        private set

    lateinit var okHttpClient: OkHttpClient
        private set

    lateinit var cache: Cache

    private fun buildHttpClient(context: Context, cacheSize: Long) {
        // The cache sits in a zenrovio-api subfolder of the app cache directory and is capped at
        // cacheSize bytes.
        val cacheDir = File(context.cacheDir, "zenrovio-api")
        cache = Cache(cacheDir, cacheSize)
        okHttpClient = OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(RetrofitClientApiCachedInterceptor)
            .build()
    }

    fun buildClient(context: Context, cacheSize: Long) {
        buildHttpClient(context, cacheSize)
        val builder =
            Retrofit.Builder()
                .baseUrl(id.jalvevio.domain.utils.ServerUrl.of("https://${MJTAuth.instance.subdomain}.cloud.sdk-api.example"))
                .addConverterFactory(GsonConverterFactory.create())
        instance = builder.client(okHttpClient).build()
    }

    fun refresh() {
        try {
            // If buildClient has not run yet, okHttpClient is uninitialized and this throws; the
            // catch makes that refresh a no-op.
            okHttpClient.connectionPool.evictAll()
        } catch (e: Exception) {
        }
    }
}
