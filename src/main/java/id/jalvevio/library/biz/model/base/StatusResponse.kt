/*
 * Status reply mapped by Gson from the status, code and message keys, each of them nullable.
 */
package id.jalvevio.library.biz.model.base

import com.google.gson.annotations.SerializedName

data class StatusResponse(
    @SerializedName("status") val status: Boolean?,
    @SerializedName("code") val code: Int?,
    @SerializedName("message") val message: String?)
