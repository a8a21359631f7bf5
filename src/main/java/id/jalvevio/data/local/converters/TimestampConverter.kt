/*
 * Maps Date to epoch milliseconds and back. Null passes through in both directions, so nullable
 * date columns stay null.
 */
package id.jalvevio.data.local.converters

import androidx.room.TypeConverter
import java.util.Date

class TimestampConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date((it)) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time?.toLong()
}
