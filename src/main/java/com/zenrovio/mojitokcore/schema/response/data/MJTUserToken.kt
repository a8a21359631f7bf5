package com.zenrovio.mojitokcore.schema.response.data

/** An issued user token; expiresIn in seconds, issuedAt in epoch milliseconds. */
data class MJTUserToken(
    val zenrovioUserAccessToken: String,
    val zenrovioUserRefreshToken: String,
    val expiresIn: Long,
    val issuedAt: Long
)
