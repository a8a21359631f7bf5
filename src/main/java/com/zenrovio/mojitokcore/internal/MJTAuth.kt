/*
 * Keeps one user token for the SDK and hands out a valid one to callers. setup must run first: it
 * derives the subdomain from the application id and loads the user id and any stored token from
 * preferences. connect then reuses the stored token, refreshing it when it is near expiry, or
 * issues a new one. getValidMjtUserToken2 refreshes under a mutex, so concurrent callers cause one
 * refresh. Every outcome is posted to stateLiveData, and call turns thrown errors into
 * MJTException codes.
 */
package com.zenrovio.mojitokcore.internal

import android.accounts.NetworkErrorException
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.schema.error.MJTException
import com.zenrovio.mojitokcore.schema.request.param.UserIdentifierOfCustomerApp
import com.zenrovio.mojitokcore.schema.response.data.MJTUserToken
import com.zenrovio.mojitokcore.service.iMJTAuth
import id.jalvevio.domain.utils.ServerUrl
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * The user's SDK token: issued with the application id and token for the user id (connect), kept
 * in preferences, refreshed with the refresh token when it runs out. stateLiveData tells the UI
 * where authentication stands.
 */
class MJTAuth private constructor() {

    /**
     * FAIL_NETWORK is posted only for code 4008 errors raised while issuing; every other failure
     * posts FAIL.
     */
    enum class AuthState(val code: Int) {
        NONE(0), LOADING(1), SUCCESS(2), FAIL(3), FAIL_NETWORK(4)
    }

    /**
     * Always updated with postValue, so it can be set from coroutine worker threads.
     */
    val stateLiveData: MutableLiveData<AuthState> = MutableLiveData(AuthState.NONE)

    /**
     * The JvmName renames the property getter, which would otherwise clash on the JVM with the
     * explicit getSubdomain below.
     */
    @get:JvmName("subdomainValue")
    var subdomain: String = "sdk"
        private set

    fun getSubdomain(): String = subdomain

    private var applicationId: String = ""
    private var applicationToken: String? = null
    private var userId: String = ""
    private var token: MJTUserToken? = null
    /**
     * Replaced on every connect, and called after each successful refresh while the mutex is still
     * held.
     */
    private var refreshTokenListener: () -> Unit = {}
    /**
     * Serialises refreshes: a second caller waits, then finds the refreshed token still fresh and
     * returns it without another request.
     */
    private val mutex = Mutex()

    /**
     * Built on first use with the subdomain at that moment, so setup must run before any token
     * call. A later setup does not change this base URL.
     */
    private val api: iMJTAuth by lazy {
        Retrofit.Builder()
            .baseUrl(ServerUrl.of("https://$subdomain.cloud.sdk-api.example"))
            .client(OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(iMJTAuth::class.java)
    }

    /** The stored token; fails with 4001 when there is none. */
    suspend fun getCachedUserToken(): MJTUserToken =
        token ?: throw MJTException(4001, "Zenrovio user token not issued; call Zenrovio.login")

    /** A token that has not run out: the stored one, or a refreshed one when it has expired. */
    suspend fun getValidMjtUserToken2(): MJTUserToken = mutex.withLock {
        val current = getCachedUserToken()
        // Refreshes a minute early. With issuedAt 1,000,000 ms and expiresIn 3,600 s, the token
        // expires at 4,600,000 and is refreshed from 4,540,000 on.
        if (System.currentTimeMillis() < current.issuedAt + current.expiresIn * 1000L - 60_000L) return current
        val response = call { api.refreshMJTUserToken(current.zenrovioUserAccessToken, current.zenrovioUserRefreshToken) }
        // A refused refresh posts FAIL and leaves the old token stored.
        if (!response.isSuccessful || response.body() == null) {
            stateLiveData.postValue(AuthState.FAIL)
            throw MJTException(4001, "Token refresh failed: ${response.code()} ${response.message()}")
        }
        store(response.body()!!)
        refreshTokenListener()
        response.body()!!
    }

    /**
     * Maps thrown errors to SDK codes: MJTException passes through, connection, DNS and timeout
     * failures become 4008, and anything else becomes 9000.
     */
    private suspend fun <T> call(block: suspend () -> T): T = try {
        block()
    } catch (e: Exception) {
        throw when (e) {
            is MJTException -> e
            is NetworkErrorException, is UnknownHostException, is SocketTimeoutException, is java.net.ConnectException ->
                MJTException(4008, "Network connection failed. : ${e.message}")
            else -> MJTException(9000, e.message)
        }
    }

    private fun store(newToken: MJTUserToken?) {
        token = newToken
        // Writes through to preferences as JSON. A null token removes the stored entry, which is
        // how clearUserToken clears it on disk. Needs prefs to have been set by setup.
        prefs.edit().putString("userToken", newToken?.let { Gson().toJson(it) }).apply()
    }

    private suspend fun issue(onConnected: (MJTException?) -> Unit) {
        val appToken = applicationToken
        // A reconnect before any connect lands here, since no application token is known yet.
        if (appToken == null) {
            stateLiveData.postValue(AuthState.FAIL)
            onConnected(MJTException(4001, "Zenrovio application token not given"))
            return
        }
        stateLiveData.postValue(AuthState.LOADING)
        try {
            val response = call { api.issueMJTUserToken(applicationId, appToken, UserIdentifierOfCustomerApp(userId)) }
            val body = response.body()
            if (response.isSuccessful && body != null) {
                store(body)
                stateLiveData.postValue(AuthState.SUCCESS)
                onConnected(null)
            } else {
                stateLiveData.postValue(AuthState.FAIL)
                // For HTTP failures, any 4xx status gives 4001 and every other status gives 5000.
                onConnected(MJTException(if (response.code() in 400..499) 4001 else 5000, response.message()))
            }
        } catch (e: MJTException) {
            // Only errors from call reach here, already mapped to MJTException.
            stateLiveData.postValue(if (e.code == 4008) AuthState.FAIL_NETWORK else AuthState.FAIL)
            onConnected(e)
        }
    }

    companion object {
        @JvmStatic
        val instance = MJTAuth()

        lateinit var prefs: SharedPreferences

        fun setup(zenrovioApplicationId: String, context: Context) {
            instance.applicationId = zenrovioApplicationId
            // Example: "My_App.2" becomes "my-app-2"; every character other than a lowercase
            // letter, digit or hyphen turns into a hyphen.
            instance.subdomain = zenrovioApplicationId.lowercase().replace(Regex("[^a-z0-9-]"), "-")
            prefs = context.getSharedPreferences("com.zenrovio.mojitokcore.auth", Context.MODE_PRIVATE)
            instance.userId = prefs.getString("userId", "") ?: ""
            instance.token = prefs.getString("userToken", null)?.let {
                // A stored token that no longer parses is dropped as null instead of failing
                // setup.
                runCatching { Gson().fromJson(it, MJTUserToken::class.java) }.getOrNull()
            }
        }

        fun updateUserId(userId: String) {
            instance.userId = userId
        }

        fun clearUserToken() {
            instance.store(null)
            instance.stateLiveData.postValue(AuthState.NONE)
        }

        /** Issues a token for the current user; a valid stored one is kept. */
        suspend fun connect(zenrovioApplicationToken: String, onConnected: (MJTException?) -> Unit, refreshTokenListener: () -> Unit = {}) {
            instance.applicationToken = zenrovioApplicationToken
            instance.refreshTokenListener = refreshTokenListener
            // Any MJTException from the stored token (missing, refresh refused or network down)
            // falls through to a fresh issue below.
            if (instance.token != null) {
                try {
                    instance.getValidMjtUserToken2()
                    instance.stateLiveData.postValue(AuthState.SUCCESS)
                    onConnected(null)
                    return
                } catch (e: MJTException) {
                    DLog.d("MJTAuth: stored token not usable, issuing a new one: ${e.message}")
                }
            }
            instance.issue(onConnected)
        }

        /** Issues again with the last application token (after a network failure). */
        suspend fun reconnect() {
            instance.issue { e -> if (e != null) DLog.e("MJTAuth: reconnect failed ${e.message}") }
        }
    }
}
