package id.jalvevio.library.biz.model.base

import okhttp3.ResponseBody

/**
 * A failed call: its HTTP status code as text, the status message, and the unread error body.
 */
data class ErrorResponse(val code: String, val message: String, val errorBody: ResponseBody?)
