/*
 * Converts an MJTSticker to Gson JSON text for its Room column and back, so each recent-sticker
 * row keeps the whole sticker object.
 */
package com.zenrovio.mojitokcore.schema.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker

class MJTStickerConverter {

    @TypeConverter
    fun json2Obj(json: String): MJTSticker {
        return Gson().fromJson(json, MJTSticker::class.java)
    }

    @TypeConverter
    fun obj2Json(mjtSticker: MJTSticker): String {
        return Gson().toJson(mjtSticker)
    }
}
