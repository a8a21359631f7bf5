/*
 * Sealed result type where Success carries a value and Error carries an Exception. Because Error
 * extends Result<Nothing>, covariance lets it stand in for any Result<R>.
 */
package id.jalvevio.library.biz.util

sealed class Result<out R> {
    // Holding success result
    data class Success<out T>(val data: T) : Result<T>()
    // Holding error result
    data class Error(val exception: Exception) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
