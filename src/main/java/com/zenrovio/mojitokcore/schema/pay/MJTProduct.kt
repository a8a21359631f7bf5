/*
 * Pairs a product's type with its price type in one value.
 */
package com.zenrovio.mojitokcore.schema.pay

data class MJTProduct(
    val productType: MJTProductType,
    val priceType: MJTPriceType
)
