/*
 * Stores Payload as JSON text via Gson and deserializes it on read. Renaming fields of Payload
 * makes older stored rows map those values to nothing.
 */
package id.jalvevio.data.local.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import id.jalvevio.domain.models.Payload

class PayloadConverter {
    @TypeConverter
    fun fromPayloadToJson(payload: Payload): String {
        return Gson().toJson(payload)
    }

    @TypeConverter
    fun toPayload(stringPayload: String): Payload {
        return Gson().fromJson(stringPayload, Payload::class.java)
    }
}
