/*
 * Defines the analytics contract and its callback. The callback keeps server rejections (a
 * message) apart from client-side exceptions, and the success payload may be null.
 */
package id.jalvevio.library.biz.service.mojitokanalytic

import id.jalvevio.library.biz.service.mojitokanalytic.model.Aid
import id.jalvevio.library.biz.service.mojitokanalytic.model.ClickEvent

interface MojiAnalyticService {

    fun getAnonymousID(callback: MojiAnalticCallback<Aid>)

    fun clickEvent(rid: String, sid: String, aid: String,callback: MojiAnalticCallback<ClickEvent>)

    interface MojiAnalticCallback<T> {
        fun onSuccessResponse(response: T?)
        fun onFailureReponse(msg: String)
        fun onFailureClient(exception: Exception)
    }

}
