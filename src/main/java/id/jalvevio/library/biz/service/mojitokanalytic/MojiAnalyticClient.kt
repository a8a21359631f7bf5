/*
 * Retrofit interface for two analytics endpoints, each sending the token in a request header: a
 * GET that returns an Aid, and a POST of rid, sid and aid that returns a ClickEvent.
 */
package id.jalvevio.library.biz.service.mojitokanalytic

import id.jalvevio.library.biz.service.mojitokanalytic.model.Aid
import id.jalvevio.library.biz.service.mojitokanalytic.model.ClickEvent
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface MojiAnalyticClient {

    @GET("/2.0/aid")
    fun getAnonymousID(@Header("zenrovio-token")mojiToken: String): Call<Aid>

    /**
     * FormUrlEncoded puts the three Field values in the body as form pairs.
     */
    @FormUrlEncoded
    @POST("/2.0/analytics/clk")
    fun clickEvent(@Header("zenrovio-token")mojiToken: String,
                    @Field("rid")rid: String,@Field("sid")sid: String,
                    @Field("aid") aid: String): Call<ClickEvent>

}
