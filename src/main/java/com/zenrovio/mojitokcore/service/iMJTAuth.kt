package com.zenrovio.mojitokcore.service

import com.zenrovio.mojitokcore.schema.request.param.UserIdentifierOfCustomerApp
import com.zenrovio.mojitokcore.schema.response.data.MJTUserToken
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Both calls return Response, so a non-2xx status does not throw and callers must check
 * isSuccessful. Issuing authenticates with app id and secret. Refreshing needs the current access
 * token and the refresh token as headers, with no body.
 */
interface iMJTAuth {

    /**
     * Issues a token.
     *
     * @param zenrovioApplicationId    : Header. App Identifier.
     * @param zenrovioApplicationToken : Header. App Secret Key.
     * @param userId                  : User ID information of the customer app.
     *
     * @return Returns an issued token.
     */
    @Headers("Content-Type: application/json")
    @POST("auth-tokens/issue")
    suspend fun issueMJTUserToken(
        @Header("Zenrovio-Application-Id") zenrovioApplicationId: String,
        @Header("Zenrovio-Application-Token") zenrovioApplicationToken: String,
        @Body userId: UserIdentifierOfCustomerApp
    ) : Response<MJTUserToken>

    /**
     * Reissues a token.
     *
     * @param zenrovioUserAccessToken  : Header. A token for the system to identify the user.
     * @param zenrovioUserRefreshToken : Header. The user's refresh token.
     *
     * @return Returns a reissued token.
     */
    @GET("auth-tokens/refresh")
    suspend fun refreshMJTUserToken(
        @Header("Zenrovio-User-Access-Token") zenrovioUserAccessToken: String,
        @Header("Zenrovio-User-Refresh-Token") zenrovioUserRefreshToken: String
    ) : Response<MJTUserToken>
}
