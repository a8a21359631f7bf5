/*
 * Serializes LastComment to JSON with Gson for its column and parses it back on read. Each call
 * creates a new Gson instance, and field names act as the stored keys.
 */
package id.jalvevio.data.local.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import id.jalvevio.domain.models.LastComment

class LastCommentConverter {
    @TypeConverter
    fun fromLastCommentJson(lastComment: LastComment): String {
        return Gson().toJson(lastComment)
    }

    @TypeConverter
    fun toLastComment(lastComment: String): LastComment {
        return Gson().fromJson(lastComment, LastComment::class.java)
    }
}
