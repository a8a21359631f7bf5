/*
 * Groups a promotion's period, discount percent type and free-use offer together.
 */
package com.zenrovio.mojitokcore.schema.pay

data class MJTPromotion(
    val period: MJTPeriod,
    val discountPercentType: String,
    val freeUse: MJTFreeUse
)
