/*
 * Immutable action of type, postback text and payload, all non-null strings.
 */
package id.jalvevio.domain.models.chat

data class DefaultAction(val type: String, val postback_text: String, val payload: String)
