package com.zenrovio.mojitokcore.service

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Rebuilds each request of the cached client with the SDK version header and passes it down the
 * chain.
 */
internal object RetrofitClientApiCachedInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder: Request.Builder = request.newBuilder()
        // addHeader appends, so a request that already carries this header ends up with two
        // values.
        val req = builder
            .addHeader("Zenrovio-SDK-Version", "1.2.2")
            .build()
        return chain.proceed(req)
    }
}
