package com.zenrovio.mojitokcore.schema.pay

/** The Play Store SKU the host app registers for sticker packs. */
data class MJTInAppProductSkuHolder(val stickerPackSku: String)
