package com.zenrovio.mojitokcore.schema.response.data

/** The server's answer to an order validation. */
data class MJTShoppingResult(
    val stickerPackId: String?,
    val valid: Boolean,
    val message: String? = null
)
