/*
 * Immutable button value whose four string fields are all required and non-null.
 */
package id.jalvevio.domain.models.chat

data class Button(val label: String, val postback_text: String, val type: String, val payload: String)
