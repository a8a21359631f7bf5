/*
 * Provides the HTTP stack the upload service uses for requests, backed by OkHttp. The default
 * client follows redirects, retries on connection failure, keeps no response cache, and waits 15 s
 * to connect and 30 s per read or write.
 */
package id.jalvevio.data.utils

import id.jalvevio.data.BuildConfig
import java.io.IOException
import java.util.concurrent.TimeUnit
import net.gotev.uploadservice.network.HttpRequest
import net.gotev.uploadservice.network.HttpStack
import net.gotev.uploadservice.okhttp.OkHttpStackRequest
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class UploadOkHttpStack(
    private val client: OkHttpClient = OkHttpClient.Builder()
        .followRedirects(true)
        .followSslRedirects(true)
        .retryOnConnectionFailure(true)
        .connectTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .cache(null)
        .apply {
            val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
                // Request and response bodies are logged only in debug builds; release builds log
                // nothing.
                level = if (BuildConfig.DEBUG) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
            }

            this.addInterceptor(httpLoggingInterceptor)
        }
        .build()
) : HttpStack {

    // Every request shares this one client, and with it the client's connection pool and settings.
    @Throws(IOException::class)
    override fun newRequest(uploadId: String, method: String, url: String): HttpRequest {
        return OkHttpStackRequest(uploadId, client, method, url)
    }
}
