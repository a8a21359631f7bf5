/*
 * Lists product types; STICKER_PACK is the only one defined here.
 */
package com.zenrovio.mojitokcore.schema.pay

enum class MJTProductType {
    STICKER_PACK
}
