/*
 * Koin definitions for two OkHttp clients and four Retrofit instances, each looked up by type plus
 * an optional name. The base client carries the timeouts and the logging. The "peldavik" client
 * derives from it and adds the chat headers. Every Retrofit uses the Gson and RxJava 2 adapters
 * and gets its base URL through retrofit().
 */
package id.jalvevio.data.di

import com.peldavik.sdk.chat.core.PeldavikCore
import id.jalvevio.data.utils.Constants
import id.jalvevio.domain.BuildConfig
import id.jalvevio.domain.utils.ServerUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The OkHttp clients and the Retrofit instances the repositories ask for: the default one (the
 * app's REST API), "peldavik" (the chat server, carrying the chat account's headers),
 * "file_manager" and "asterisk". Every base URL goes through ServerUrl.of.
 */
val networkingModule = module {
    single {
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().setLevel(
                if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.NONE))
            .build()
    }
    single(named("peldavik")) {
        // newBuilder keeps the base client's connection pool and settings. The headers are read on
        // each request, so a later login's token is used, and with no account no token header is
        // sent.
        get<OkHttpClient>().newBuilder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
                .header("X-Peldavik-App-Id", PeldavikCore.getAppId().toString())
            PeldavikCore.getPeldavikAccount()?.let { request.header("X-Peldavik-Token", it.token) }
            chain.proceed(request.build())
        }.build()
    }
    single { retrofit(BuildConfig.JALVEVIO_BASE_URL, get()) }
    // Two definitions can share the name "peldavik" because Koin also keys them by type; the
    // unnamed get() calls resolve the base client.
    single(named("peldavik")) { retrofit(PeldavikCore.BASE_URL, get(named("peldavik"))) }
    single(named("file_manager")) { retrofit(BuildConfig.FILEMANAGER_BASE_URL, get()) }
    single(named("asterisk")) { retrofit(Constants.BASE_URL_SIP_ASTERISK, get()) }
}

/**
 * Forces exactly one trailing slash, which Retrofit requires: a value ending in "v1//" or in "v1"
 * both become "v1/".
 */
private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
    .baseUrl(ServerUrl.of(baseUrl).trimEnd('/') + "/")
    .client(client)
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .build()
