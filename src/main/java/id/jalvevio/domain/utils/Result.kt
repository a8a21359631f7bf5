/*
 * Defines the sealed result type returned by the use cases: four variants that carry data, an
 * Error that wraps an exception, and a Loading singleton. Error and Loading are Result<Nothing>,
 * so covariance lets them stand in for any Result<R>.
 */
package id.jalvevio.domain.utils

sealed class Result<out R> {

    data class Success<out T>(val data: T?) : Result<T>()
    data class ChatRoomList<out T>(val data: T?): Result<T>()
    data class MoreChatRoomList<out T>(val data: T?): Result<T>()
    data class ErrorData<out T>(val data: T?): Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()

    override fun toString(): String {
        /**
         * This when has no else branch, so adding a new variant stops this method compiling until
         * that variant gets its own branch here.
         */
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is ChatRoomList<*> -> "Success[data=$data]"
            is MoreChatRoomList<*> -> "Success[data=$data]"
            is ErrorData<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is Loading -> "Loading"
        }
    }
}
