/*
 * OkHttp interceptor that checks connectivity before each request and inspects 401 responses
 * afterwards. The request is forwarded unchanged. For a 401, the body's error.message is read and
 * may trigger a session-ending event on the default EventBus. The response is handed back to the
 * caller as received, whatever its code.
 */
package id.jalvevio.domain.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.peldavik.sdk.chat.core.PeldavikCore
import id.jalvevio.domain.event.ForbiddenAuthEvent
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

class NetworkConnectionInterceptor(private val context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Thrown before proceed, so no request leaves the device while offline. Because it is an
        // IOException, callers receive it like any other network failure.
        if (!isConnected) {
            throw NoConnectivityException()
        }
        val builder: Request.Builder = chain.request().newBuilder()
        val response: Response = chain.proceed(builder.build())
        // Unauthorized: a server message containing "logout" ends the session
        if (response.code == 401){
            // Any parse failure yields an empty string, which never contains "logout". Examples
            // are a non-JSON body or a missing error or message field, where a null from get makes
            // asJsonObject or asString throw.
            val errorMessage = try {
                // peekBody buffers a copy of the body without consuming it, so later code can
                // still read the response.
                val errorMsgJsonObject = Gson().fromJson(response.peekBody(Long.MAX_VALUE).string(), JsonElement::class.java).asJsonObject
                val errorMsgJsonObjectError = errorMsgJsonObject.get("error").asJsonObject
                errorMsgJsonObjectError.get("message").asString
            } catch (e: RuntimeException) {
                ""
            }
            // The logout event is posted only if a Peldavik user is set up; otherwise the message is
            // just logged.
            if (errorMessage.contains("logout") && PeldavikCore.hasSetupUser()){
                EventBus.getDefault().post(ForbiddenAuthEvent(true))
            } else {
                Log.e("Error Message",errorMessage)
            }
        }
        return response
    }

    /**
     * Evaluated on every access. A null active network counts as offline.
     */
    val isConnected: Boolean
        get() {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }
}
