/*
 * Lets Room keep an MJTOwnership in one text column, serializing it to JSON with Gson on write and
 * parsing it back on read.
 */
package com.zenrovio.mojitokcore.schema.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.zenrovio.mojitokcore.schema.response.data.MJTOwnership

class MJTOwnershipConverter {

    @TypeConverter
    fun json2Obj(json: String): MJTOwnership {
        return Gson().fromJson(json, MJTOwnership::class.java)
    }

    @TypeConverter
    fun obj2Json(mjtOwnership: MJTOwnership): String {
        return Gson().toJson(mjtOwnership)
    }
}
