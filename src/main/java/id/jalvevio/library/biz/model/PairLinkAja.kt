/*
 * Pairs a token with its expiry, both kept as plain strings.
 */
package id.jalvevio.library.biz.model

data class PairLinkAja(
        val token: String,
        val expire: String)
