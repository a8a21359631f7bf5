/*
 * Holds a free-use offer: its name, type, day count and due date.
 */
package com.zenrovio.mojitokcore.schema.pay

data class MJTFreeUse(
    val name: String,
    val freeUseType: String,
    val availableDayCount: Int,
    val freeUseDueDate: String
)
