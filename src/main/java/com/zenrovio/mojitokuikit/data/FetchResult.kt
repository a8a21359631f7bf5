/*
 * Carries one fetch outcome as a status plus either data or a message and error code. Each
 * companion builder fills only the fields that fit its status and leaves the rest null.
 */
package com.zenrovio.mojitokuikit.data

data class FetchResult<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val errorCode: Int?
) {
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }
    companion object {
        fun <T> loading(data: T? = null) : FetchResult<T> {
            return FetchResult(Status.LOADING, data, null, null)
        }
        fun <T> error(message: String, code: Int) : FetchResult<T> {
            return FetchResult(Status.ERROR, null, message, code)
        }
        fun <T> success(data: T) : FetchResult<T> {
            return FetchResult(Status.SUCCESS, data, null, null)
        }
    }
}
