/*
 * Carries a numeric code with the message. CODE lists 4100 for failed API requests, and toString
 * shows both fields.
 */
package com.zenrovio.mojitokcore.schema.error

/**
 * The SDK's one error type: a numeric code (4008 network, 4101 client, 5000 server, 9000 other)
 * and a message.
 */
class MJTException(val code: Int, override val message: String?) : Exception(message) {

    enum class CODE(val value: Int) {
        API_REQUEST_FAILURE(4100)
    }

    override fun toString(): String = "MJTException(code=$code, message=$message)"
}
