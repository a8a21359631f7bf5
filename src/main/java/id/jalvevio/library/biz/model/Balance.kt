/*
 * Carries a single balance value held as a Base64 string.
 */
package id.jalvevio.library.biz.model

data class Balance(val base64: String)
