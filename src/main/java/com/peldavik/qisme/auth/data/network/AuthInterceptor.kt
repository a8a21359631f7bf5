/*
 * OkHttp interceptor that turns network failures and unsuccessful responses into
 * QAuth.AuthException, with localized messages taken from the context held by QAuth. Successful
 * responses are rebuilt with a User-Agent header and a freshly created body. Failures are checked
 * in a fixed order: maintenance (503), then HTML or server error, then a JSON error object, then a
 * generic fallback.
 */
package com.peldavik.qisme.auth.data.network

import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.peldavik.qisme.auth.QAuth
import com.peldavik.qisme.auth.R
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Custom interceptor for peldavik error handling
 */
class AuthInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Only unknown-host and timeout exceptions are mapped to code -1; any other exception is
        // rethrown unchanged.
        val response = try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            when {
                e is UnknownHostException -> {
                    throw QAuth.AuthException(-1, msg(R.string.msg_please_check_internet))
                }
                e is SocketTimeoutException -> {
                    throw QAuth.AuthException(-1, msg(R.string.msg_request_timeout))
                }
            }
            throw e
        }

        if (!response.isSuccessful) {

            // The body can be read only once, so it is buffered here and reused by the checks
            // below.
            val errorBody = response.body!!.string()

            // Checked before the 5xx rule so that a 503 also notifies the configured
            // numberCallback before throwing.
            if (response.code == 503) {
                QAuth.getInstance().config.numberCallback.onError(msg(R.string.msg_server_maintenance))
                throw QAuth.AuthException(response.code,msg(R.string.msg_server_maintenance))
            }

            // Example: a 404 whose body contains "html" yields the generic server error, as does
            // any code of 500 or above.
            if (errorBody.contains("html") || response.code >= 500) {
                throw QAuth.AuthException(response.code,msg(R.string.msg_server_error))
            }

            val responseBodyJson = Gson().fromJson(errorBody, JsonObject::class.java)

            // With {"error":{"message":"x","code":7}} the exception gets message x and code 7;
            // without a code, it gets only the message.
            if (responseBodyJson?.has("error") == true) {
                if (responseBodyJson["error"].asJsonObject.has("code")) {
                    throw QAuth.AuthException(response.code,parseErrorMessge(responseBodyJson),parseErrorMessgeCode(responseBodyJson))
                }
                throw QAuth.AuthException(response.code,parseErrorMessge(responseBodyJson))
            }

            /**
             * basic unexpected exception
             */
            throw QAuth.AuthException(response.code,msg(R.string.msg_oops_something_went_wrong),0)
        }

        // The original body was consumed by string(), so a new body is built from that text with
        // the same content type.
        return response
                .newBuilder()
                .header("User-Agent", createUserAgent())
                .body(
                    ResponseBody.create(
                        response.body?.contentType(),
                        response.body!!.string()
                    )
                )
                .build()
    }

    /**
     * @param resId is resource string to find the text message
     *
     * @return must be request text message base on given resource
     */
    private fun msg(resId: Int) = QAuth.getInstance().context.getString(resId)

    private fun parseErrorMessge(responseBodyJson: JsonObject) = responseBodyJson["error"].asJsonObject["message"].asString

    private fun parseErrorMessgeCode(responseBodyJson: JsonObject) = responseBodyJson["error"].asJsonObject["code"].asInt

    /**
     * For example: "com.peldavik.qisme.auth v1.0.0 b1 / <manufacturer> <model> / <release> -
     * API<sdk>".
     */
    private fun createUserAgent() = ("com.peldavik.qisme.auth v1.0.0" + " b" + 1 +
            " / ${Build.MANUFACTURER} ${Build.MODEL} " +
            "/ ${Build.VERSION.RELEASE} - API${Build.VERSION.SDK_INT}")
}
