/*
 * Generic Gson envelope: a nullable data payload plus an error object read from the "error" key.
 */
package id.jalvevio.library.biz.model.base

import com.google.gson.annotations.SerializedName

data class BaseModel<T>(
    val data: T?,
    @SerializedName("error") val errorResponse: ErrorResponse)
