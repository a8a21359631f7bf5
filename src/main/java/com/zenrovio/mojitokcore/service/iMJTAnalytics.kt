package com.zenrovio.mojitokcore.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * With Gson conversion, the String body goes out as a quoted JSON string, not raw text.
 */
interface iMJTAnalytics {

    /**
     * Sends analytics data.
     *
     * @param d                      : Body. The analytics data.
     * @param zenrovioUserAccessToken : Header. A token for the system to identify the user.
     */
    @POST("c/a")
    suspend fun send(
        @Header("Zenrovio-User-Access-Token") zenrovioUserAccessToken: String,
        @Body d: String
    ) : Response<List<String>>
}
