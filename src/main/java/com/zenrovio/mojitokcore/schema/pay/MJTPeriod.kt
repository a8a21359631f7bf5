/*
 * Holds a period as start and end dates, both kept as strings.
 */
package com.zenrovio.mojitokcore.schema.pay

data class MJTPeriod(
    val startDate: String,
    val endDate: String
)
