/*
 * Identifies a shop order by package, sku, product type and id, plus a purchase token that can be
 * reassigned or null.
 */
package com.zenrovio.mojitokcore.schema.request.param

import java.io.Serializable

data class ShoppingOrderIdentifier(
    val appPackageName: String,
    val sku: String,
    val productType: String,
    val productId:String,
    var purchaseToken: String?
    ): Serializable {

    /**
     * Prints every field except appPackageName, each on its own bracketed line, after a leading
     * newline.
     */
    override fun toString(): String {
        var message = ""

        message += "sku:[$sku]\n"
        message += "productType:[$productType]\n"
        message += "productId:[$productId]\n"
        message += "purchaseToken:[$purchaseToken]\n"

        return "\n$message"
    }
}
