/*
 * Stores Extras as a Gson JSON string and rebuilds it on read. Renaming Extras fields changes the
 * JSON keys, so rows already stored lose those values.
 */
package id.jalvevio.data.local.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import id.jalvevio.domain.models.Extras

class ExtrasConverter {
    @TypeConverter
    fun fromExtrasToJson(extras: Extras): String {
        return Gson().toJson(extras)
    }

    @TypeConverter
    fun toExtras(stringExtras: String): Extras {
        return Gson().fromJson(stringExtras, Extras::class.java)
    }
}
