/*
 * Records and observes recently chosen stickers through a DAO taken once from MJTCoreDatabase when
 * the object is first used. Each write builds an MJTRecentSticker keyed by the sticker's id and
 * stamped with the current time, then calls clearRecentStickers. Readers get LiveData straight
 * from the DAO.
 */
package com.zenrovio.mojitokuikit.data.repository

import androidx.lifecycle.LiveData
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker
import com.zenrovio.mojitokcore.schema.room.MJTCoreDatabase
import com.zenrovio.mojitokcore.schema.room.dao.MJTRecentSticker
import java.util.Date
import kotlin.DeprecationLevel

object RecentStickerRepository {

    private val recentStickerDAO = MJTCoreDatabase.getInstance().mjtRecentStickerDAO()

    /**
     * Level ERROR turns any call to this into a compile error, so upsertRecentSticker is the only
     * usable write path.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "Deprecated")
    fun addRecentSticker(mjtSticker: MJTSticker) {
        val recent = MJTRecentSticker(
            stickerId = mjtSticker.id,
            mjtSticker = mjtSticker,
            selectedAt = Date()
        )

        recentStickerDAO.insert(recent)
        clearRecentStickers()
    }

    fun upsertRecentSticker(mjtSticker: MJTSticker) {
        val recent = MJTRecentSticker(
            stickerId = mjtSticker.id,
            mjtSticker = mjtSticker,
            selectedAt = Date()
        )

        recentStickerDAO.insertOrUpdate(recent)
        clearRecentStickers()
    }

    fun observeRecentStickers(): LiveData<List<MJTRecentSticker>> {
        return recentStickerDAO.getLiveData()
    }

    fun clearRecentStickers() {
        recentStickerDAO.clear()
    }

}
