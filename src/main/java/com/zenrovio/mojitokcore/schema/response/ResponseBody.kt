package com.zenrovio.mojitokcore.schema.response

/** Every SDK API answer: {"data": ..., "meta": {"code": "0000"}}. */
data class ResponseBody<T>(
    val data: T,
    val meta: Meta
)
