/*
 * Stores a nullable ShoppingOrderIdentifier as Gson JSON text, which is also the value compared by
 * the unique identifier index and by identifier query parameters.
 */
package com.zenrovio.mojitokcore.schema.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.zenrovio.mojitokcore.schema.request.param.ShoppingOrderIdentifier

class MJTShoppingOrderConverter {
    @TypeConverter
    fun jsonToShoppingOrderIdentifier(value: String): ShoppingOrderIdentifier? {
        // Gson writes a null identifier as the text null, so that text maps back to null.
        if (value == "null") {
            return null
        }

        return Gson().fromJson(value, ShoppingOrderIdentifier::class.java) as ShoppingOrderIdentifier
    }

    @TypeConverter
    fun shoppingOrderIdentifierToJson(value: ShoppingOrderIdentifier?): String {
        return Gson().toJson(value);
    }
}
