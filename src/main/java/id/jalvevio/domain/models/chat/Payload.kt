/*
 * All three fields are nullable, so callers must check url, method and payload before use.
 */
package id.jalvevio.domain.models.chat

data class Payload(val url: String?, val method: String?, val payload: String?)
