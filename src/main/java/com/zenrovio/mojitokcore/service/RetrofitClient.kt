/*
 * Builds a Retrofit instance once, when the object is first used. It runs over an OkHttp client
 * with 30-second connect, write and read timeouts and an interceptor that stamps the SDK version
 * header. The base URL takes MJTAuth's subdomain at that moment, so a later subdomain change does
 * not reach this client.
 */
package com.zenrovio.mojitokcore.service

import com.zenrovio.mojitokcore.internal.MJTAuth
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal object RetrofitClient {

    private val okHttpClient: OkHttpClient

    val instance: Retrofit

    init {
        val builder = OkHttpClient.Builder()
        okHttpClient = builder
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(RetrofitClientInterceptor)
            .build()

        val retrofit: Retrofit =
            Retrofit.Builder()
                .baseUrl(id.jalvevio.domain.utils.ServerUrl.of("https://${MJTAuth.instance.subdomain}.cloud.sdk-api.example"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        instance = retrofit
    }

    fun refresh() {
        // Dropping pooled connections makes later requests open fresh ones; the client, timeouts
        // and base URL stay unchanged.
        okHttpClient.connectionPool.evictAll()
    }
}
