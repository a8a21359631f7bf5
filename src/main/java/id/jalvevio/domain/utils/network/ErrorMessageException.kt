/*
 * IOException whose message is supplied by the caller when it is created.
 */
package id.jalvevio.domain.utils.network

import java.io.IOException

class ErrorMessageException(override val message: String) : IOException()
