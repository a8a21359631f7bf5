/*
 * Sends the passcode sign-in requests to the auth server and turns a verification answer into the
 * signed-in identity. Each public method wraps one blocking OkHttp call in
 * Observable.fromCallable, so nothing is sent until subscription, and the call runs on the
 * subscriber's scheduler. Phone requests go as forms and email requests as JSON. Both verify calls
 * pass their answer through identity, which writes the tokens and user into QAuthCache before the
 * identity is emitted.
 */
package com.peldavik.qisme.auth.data.network

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.peldavik.qisme.auth.QAuth
import com.peldavik.qisme.auth.data.local.QAuthCache
import com.peldavik.qisme.auth.data.model.QIdentity
import com.peldavik.qisme.auth.util.DataUtil
import id.jalvevio.domain.utils.ServerUrl
import io.reactivex.Observable
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The auth server's passcode requests, against QAuth's configured base URL (through ServerUrl).
 * Failures arrive as QAuth.AuthException from AuthInterceptor.
 */
class AuthRepository private constructor() {

    /**
     * One client, built with the singleton and shared by all six requests.
     */
    private val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor()).build()

    /**
     * Trailing slashes are cut from the base URL first, so a base ending in '/' plus
     * "/api/v3/auth_nonce" gives one slash, not two.
     */
    private fun url(path: String) = ServerUrl.of(QAuth.getInstance().config.baseUrl.trimEnd('/') + path)

    /** Sends the "user" fields as a form (user[phone_number]=...), as the passcode endpoints read them. */
    private fun postForm(path: String, request: JsonObject): JsonObject {
        // Example: {"app_id":"a1","user":{"phone_number":"812"}} becomes app_id=a1 and
        // user[phone_number]=812. Every user value must be a JSON primitive, since asString fails
        // on objects and arrays.
        val form = FormBody.Builder()
        form.add("app_id", request.get("app_id").asString)
        for ((key, value) in request.getAsJsonObject("user").entrySet()) form.add("user[$key]", value.asString)
        return execute(Request.Builder().url(url(path)).post(form.build()).build())
    }

    private fun postJson(path: String, request: JsonObject): JsonObject =
        execute(Request.Builder().url(url(path)).post(request.toString().toRequestBody("application/json".toMediaType())).build())

    /**
     * Blocks the calling thread until the answer arrives; use closes the response once its body is
     * read and parsed.
     */
    private fun execute(request: Request): JsonObject =
        client.newCall(request).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }

    private fun identity(answer: JsonObject): QIdentity {
        // A token missing from the answer is cached as an empty string. Both tokens are written
        // before the user, so everything is in the cache by the time the identity is emitted.
        QAuthCache.accessToken = answer.get("access_token")?.asString ?: ""
        QAuthCache.identityToken = answer.get("identity_token")?.asString ?: ""
        val identity = DataUtil.getData(answer, QIdentity::class.java)
        QAuthCache.putLoggedInUser(identity)
        return identity
    }

    fun requestPasscode(request: JsonObject): Observable<JsonObject> =
        Observable.fromCallable { postForm("/api/v3/auth_nonce", request) }

    fun requestPasscodeEmail(request: JsonObject): Observable<JsonObject> =
        Observable.fromCallable { postJson("/api/v3/auth_nonce_email", request) }

    fun resendPasscode(request: JsonObject): Observable<JsonObject> =
        Observable.fromCallable { postForm("/api/v2/auth_nonce/resend_passcode", request) }

    fun resendPasscodeEmail(request: JsonObject): Observable<JsonObject> =
        Observable.fromCallable { postJson("/api/v2/auth_nonce_email/resend_passcode", request) }

    fun verify(request: JsonObject): Observable<QIdentity> =
        Observable.fromCallable { identity(postJson("/api/v2/auth_nonce/verify", request)) }

    fun verifyEmail(request: JsonObject): Observable<QIdentity> =
        Observable.fromCallable { identity(postJson("/api/v2/auth_nonce_email/verify", request)) }

    companion object {
        @JvmStatic
        val instance: AuthRepository by lazy { AuthRepository() }
    }
}
