/*
 * The meta part of an answer: a status code and an optional message.
 */
package com.zenrovio.mojitokcore.schema.response

data class Meta(
    val code: String,
    val message: String? = null
)
