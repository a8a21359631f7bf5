/*
 * Result of a channel request: the outcome message and flag, room identifiers, the chat room and
 * join state. It is parsed from JSON and Parcelable.
 */
package id.jalvevio.library.biz.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only hasJoined is var, so join state can be updated in place after parsing.
 */
@Parcelize
data class Channel(
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("room_id")
    val roomid: Long,
    @SerializedName("unique_id")
    val uniqueId: String,
    @SerializedName("chat_room")
    val chatRoom: ChatRoom,
    @SerializedName("has_joined")
    var hasJoined: Boolean
) : Parcelable
