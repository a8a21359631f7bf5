/*
 * Lists the price types a product can have: FREE or TIER_2.
 */
package com.zenrovio.mojitokcore.schema.pay

enum class MJTPriceType {
    FREE, TIER_2
}
