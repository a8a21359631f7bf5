/*
 * Constant table names; the first two match the literals in the DAO SQL strings.
 */
package com.zenrovio.mojitokcore.schema.room.dao

/** Table names of MJTCoreDatabase. */
object MJTTableNames {
    const val recentSticker = "mjt_recent_stickers"
    const val downloadedPack = "mjt_downloaded_packs"
    const val shoppingOrder = "mjt_shopping_orders"
}
