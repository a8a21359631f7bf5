package com.zenrovio.mojitokcore.service

import com.zenrovio.mojitokcore.schema.request.param.ShoppingOrderIdentifier
import com.zenrovio.mojitokcore.schema.response.ResponseBody
import com.zenrovio.mojitokcore.schema.response.data.MJTShoppingResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Returns Response, so a rejected order comes back as a non-2xx status to check, not an exception.
 * The body is serialized to JSON by Gson.
 */
interface iMJTShopping {

    /**
     * Validates a Google Play Store order.
     *
     * @param zenrovioUserAccessToken  : Header. A token for the system to identify the user.
     * @param shoppingOrderIdentifier : The order information for validation using server.
     */
    @Headers("Content-Type: application/json")
    @POST("payment/google-play-store/validate")
    suspend fun validate(
        @Header("Zenrovio-User-Access-Token") zenrovioUserAccessToken: String,
        @Body shoppingOrderIdentifier: ShoppingOrderIdentifier
    ): Response<ResponseBody<MJTShoppingResult>>
}
