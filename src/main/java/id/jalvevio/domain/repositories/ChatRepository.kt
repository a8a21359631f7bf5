/*
 * Declares the chat contract in three styles that callers handle differently. Most operations are
 * suspend functions returning a Result or a Flow. Several room and comment loaders return Unit and
 * deliver data only through Action callbacks for success, loading, room data and errors. The send
 * methods are plain functions returning an rx Subscription.
 */
package id.jalvevio.domain.repositories

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.models.ApiResponse
import id.jalvevio.domain.models.Channel
import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.models.ChatRoom
import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.models.GroupCodeToRoom
import id.jalvevio.domain.models.LastComment
import id.jalvevio.domain.models.Room
import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.utils.Action
import id.jalvevio.domain.utils.Result
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import org.json.JSONException
import rx.Subscription

interface ChatRepository {
    /**
     * Returns Unit; the PeldavikChatRoom arrives only through onSuccess, and failures arrive
     * through onError rather than as a thrown exception.
     */
    suspend fun getChatRoomInfo(roomId: Long, onSuccess: Action<PeldavikChatRoom>, onError: Action<Throwable>)
    /**
     * Emits a raw JsonElement, so parsing it into comments is left to the caller; lastCommentId,
     * after and limit are all required.
     */
    suspend fun loadCommentsBefore(roomId:Long, lastCommentId:Long, after:Boolean, limit:Int): Flow<JsonElement>

    suspend fun updateComment(comment: PeldavikComment): Result<ChatRoom>
    suspend fun pinChat(comment: PeldavikComment): Flow<PeldavikComment>
    suspend fun deletePinChat(roomId: Long): Result<ApiResponse>
    /**
     * pinChatRoom and deletePinChatRoom take a list of room ids in one call and emit through a
     * Flow, unlike the single-room deletePinChat, which returns a Result.
     */
    suspend fun pinChatRoom(peldavikRoomId: List<Long>): Flow<JsonArray>
    suspend fun deletePinChatRoom(peldavikRoomId: List<Long>): Flow<Boolean>
    suspend fun getListPinRoom(): Result<List<Long>>
    suspend fun getPinChatList(roomId: Long): Result<PeldavikComment>
    /**
     * Two getOrCreateRoom overloads coexist: this one takes an Int user id and yields a Long,
     * while the one below takes a LocalContact and yields a Room.
     */
    suspend fun getOrCreateRoom(userId: Int): Result<Long>
    suspend fun postCommentAnonim(peldavikRoomId: Long, payload: String): Result<ErrorResponse>
    suspend fun createGroup(userids: List<Long>, chatName: String, avatarUrl: String): Result<PeldavikChatRoom>
    suspend fun getRoomByGroupCode(code: String): Result<GroupCodeToRoom>
    suspend fun joinRoomByGroupCode(code: String): Result<ErrorResponse>
    suspend fun leaveChannel(peldavikRoomId: Long): Result<ErrorResponse>
    suspend fun joinChannel(creatorUserId: Long, peldavikChatroomUniqueId: String): Result<ErrorResponse>
    suspend fun triggerAutoResponder(peldavikEmail: String,peldavikRoomId: Long): Result<ErrorResponse>
    suspend fun updateChatRoomComment(roomId: Long, comment: PeldavikComment): Result<LastComment>
    suspend fun getChannelChatroom(username: String): Result<Channel>

    /**
     * This overload declares IOException and JSONException for Java callers, unlike the Int
     * overload above.
     */
    @Throws(IOException::class, JSONException::class)
    suspend fun getOrCreateRoom(contact: LocalContact): Result<Room>

    suspend fun getChatRoomsLocal(onSuccess: Action<JalveVioChatRoom>, onError: Action<Throwable>)

    suspend fun getChatRoomsRemote(onSuccess: Action<JalveVioChatRoom>, onError: Action<Throwable>)

    /**
     * Here getFromRemote selects the source as a parameter, whereas loadCommentsLocal and
     * loadComments are separate methods; the room and the comment list come through separate
     * callbacks.
     */
    suspend fun getRoomWithComments(room: PeldavikChatRoom, count: Int, getFromRemote: Boolean, chatRoom: Action<PeldavikChatRoom>, comments: Action<List<PeldavikComment>>, onError: Action<Throwable>)
    suspend fun loadCommentsLocal(room: PeldavikChatRoom, count:Int, onLoading: Action<Boolean>, roomData: Action<PeldavikChatRoom>, comments: Action<List<PeldavikComment>>, onError: Action<Throwable>)
    suspend fun loadComments(room: PeldavikChatRoom, count:Int, onLoading: Action<Boolean>, roomData: Action<PeldavikChatRoom>, comments: Action<List<PeldavikComment>>, onError: Action<Throwable>)

    /**
     * Not suspend and returns Unit, so callers get the older comments only through onSuccess and
     * errors only through onError.
     */
    fun loadOlderCommentThan(room: PeldavikChatRoom, peldavikComment:PeldavikComment, onSuccess: Action<List<PeldavikComment>>, onError: Action<Throwable>)
    /**
     * The returned rx Subscription is what the caller keeps to unsubscribe. onNext, onSuccess and
     * onFailed all receive a PeldavikComment.
     */
    fun sendTextMessage(roomId: Long, peldavikComment: PeldavikComment, onNext: Action<PeldavikComment>, onError: Action<Throwable>, onSuccess: Action<PeldavikComment>, onFailed: Action<PeldavikComment>): Subscription
    /**
     * Has the same signature and callback set as sendTextMessage, so the Subscription note above
     * applies here too.
     */
    fun sendLinkMessage(roomId: Long, peldavikComment: PeldavikComment, onNext: Action<PeldavikComment>, onError: Action<Throwable>, onSuccess: Action<PeldavikComment>, onFailed: Action<PeldavikComment>): Subscription

    /**
     * onLoading takes a Boolean, so a single callback can signal both the start and the end of
     * loading.
     */
    suspend fun getRoomInfo(roomId: Long, onLoading: Action<Boolean>, roomData: Action<PeldavikChatRoom>, onError: Action<Throwable>)
}
