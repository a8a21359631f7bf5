/*
 * Fetches a sign-in nonce from the chat server with an empty-form POST, sent through its own
 * client that carries AuthInterceptor.
 */
package com.peldavik.qisme.auth.data.network

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.peldavik.qisme.auth.QAuth
import id.jalvevio.domain.utils.ServerUrl
import io.reactivex.Observable
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The chat server's sign-in nonce, which a passcode verification carries.
 */
class PeldavikRepository private constructor() {

    private val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor()).build()

    /** A fresh nonce from POST /api/v2/auth/nonce (results.nonce). */
    val nonce: Observable<String>
        get() = Observable.fromCallable {
            // Each subscription sends a fresh request, because fromCallable runs the block again
            // for every subscriber.
            val request = Request.Builder()
                .url(ServerUrl.of(QAuth.getInstance().config.baseUrl.trimEnd('/') + "/api/v2/auth/nonce"))
                .post(FormBody.Builder().build())
                .build()
            client.newCall(request).execute().use {
                // If the body lacks results or nonce, this line throws, and the error reaches the
                // subscriber as onError.
                Gson().fromJson(it.body!!.string(), JsonObject::class.java).getAsJsonObject("results").get("nonce").asString
            }
        }

    companion object {
        @JvmStatic
        val instance: PeldavikRepository by lazy { PeldavikRepository() }
    }
}
