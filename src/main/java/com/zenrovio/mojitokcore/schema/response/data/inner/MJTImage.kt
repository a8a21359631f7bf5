package com.zenrovio.mojitokcore.schema.response.data.inner

/** One rendition of an image: spec (w180, w180_lte, w250, w300, w408), format and URL. */
data class MJTImage(
    val spec: String,
    val fmt: String,
    val url: String
)
