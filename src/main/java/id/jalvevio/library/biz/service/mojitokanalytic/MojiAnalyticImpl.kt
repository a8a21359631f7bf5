/*
 * Implements the analytics service by running each client call synchronously and routing the
 * outcome to one of three callbacks. A success passes the body, which may be null. A non-2xx
 * status passes its message. An IOException passes the exception, and any other exception
 * propagates to the caller. Both methods take the header token from a MojiConfig created once per
 * instance.
 */
package id.jalvevio.library.biz.service.mojitokanalytic

import id.jalvevio.library.biz.service.mojitokanalytic.model.Aid
import id.jalvevio.library.biz.service.mojitokanalytic.model.ClickEvent
import java.io.IOException

class MojiAnalyticImpl : MojiAnalyticService {

    private var mojiAnalyticClient: MojiAnalyticClient

    private val mojiConfig = MojiConfig()

    constructor(mojiAnalyticClient: MojiAnalyticClient) : super() {
        this.mojiAnalyticClient = mojiAnalyticClient
    }

    override fun getAnonymousID(callback: MojiAnalyticService.MojiAnalticCallback<Aid>) {
        try {
            // execute() blocks the calling thread until the response or an error arrives, so
            // callers should invoke this off any thread that must stay responsive.
            val response = mojiAnalyticClient.getAnonymousID(mojiConfig.zenroVioKey).execute()
            if (response.isSuccessful) {
                callback.onSuccessResponse(response.body())
            } else {
                callback.onFailureReponse(response.message())
            }
        } catch (e: IOException) {
            e.printStackTrace()
            callback.onFailureClient(e)
        }
    }


    override fun clickEvent(rid: String, sid: String, aid: String, callback: MojiAnalyticService.MojiAnalticCallback<ClickEvent>) {
        try {
            val response = mojiAnalyticClient.clickEvent(mojiConfig.zenroVioKey,rid,sid,aid).execute()
            if (response.isSuccessful) {
                callback.onSuccessResponse(response.body())
            } else {
                callback.onFailureReponse(response.message())
            }
        } catch (e: IOException) {
            e.printStackTrace()
            callback.onFailureClient(e)
        }
    }

}
