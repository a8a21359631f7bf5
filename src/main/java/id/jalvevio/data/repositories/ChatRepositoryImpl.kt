/*
 * Serves chat rooms, comments and pins by combining the app backend (ChatApiService), the Peldavik
 * REST service (PeldavikApiService and the PeldavikApi singleton), the local Room DAOs and the
 * Peldavik data store. Suspend methods that wrap a single HTTP call return a Result or a cold Flow
 * on Dispatchers.IO. The room and comment loaders subscribe to RxJava Observables and report
 * through Action callbacks, mostly on the Android main thread. Nearly every backend call reads the
 * access token from the user field, which is parsed once at construction. Fetched rooms, members
 * and comments are renamed from the contact table, unescaped and written into the Peldavik data
 * store, so later local reads such as getLocalComments and getChatRoomsLocal return that server
 * data.
 */
package id.jalvevio.data.repositories

import android.content.Context
import android.os.Build
import androidx.core.util.Pair
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.data.local.dao.CommentDao
import id.jalvevio.data.local.dao.ContactDao
import id.jalvevio.data.local.dao.MutedRoomDao
import id.jalvevio.data.local.dao.PinRoomDao
import id.jalvevio.data.local.dao.RoomDao
import id.jalvevio.data.local.entities.CommentEntity
import id.jalvevio.data.local.entities.MutedRoomEntity
import id.jalvevio.data.local.entities.PinRoomEntity
import id.jalvevio.data.local.entities.RoomEntity
import id.jalvevio.data.local.entities.RoomWithComments
import id.jalvevio.data.remote.api.ChatApiService
import id.jalvevio.data.remote.api.PeldavikApiService
import id.jalvevio.data.remote.request.PinChatRoomRequest
import id.jalvevio.data.remote.response.ChatRoomListResponse
import id.jalvevio.data.remote.response.ConversationsResponse
import id.jalvevio.data.remote.response.discover.ChannelResponse
import id.jalvevio.data.remote.response.error.ChatRoomError
import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.domain.models.AdditionalInfos
import id.jalvevio.domain.models.ApiResponse
import id.jalvevio.domain.models.Channel
import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.models.ChatRoom
import id.jalvevio.domain.models.Creator
import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.models.Extras
import id.jalvevio.domain.models.GroupCodeToRoom
import id.jalvevio.domain.models.LastComment
import id.jalvevio.domain.models.Payload
import id.jalvevio.domain.models.Room
import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Action
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.UUID

/**
 * Two Retrofit instances are used. retrofit builds ChatApiService for the app backend, and
 * peldavikRetrofit builds PeldavikApiService for Peldavik room creation and comment paging.
 * contactDao and user are internal rather than private, so other code in the module can read them.
 * RoomWithCommentsHandler is also handed this repository itself.
 */
class ChatRepositoryImpl(
    private val retrofit: Retrofit,
    private val peldavikRetrofit: Retrofit,
    private val roomDao: RoomDao,
    private val pinRoomDao: PinRoomDao,
    private val commentDao: CommentDao,
    internal val contactDao: ContactDao,
    private val mutedRoomDao: MutedRoomDao,
    private val mContext: Context,
    private val prefs: AppPrefs
) : ChatRepository {
    /**
     * Parsed once from the JSON under the "user" preference when the repository is created, so a
     * later change to that preference is not seen by this instance. Its access_token goes with
     * every backend call, and its peldavik_email is compared with member emails to pick the peer
     * in one-to-one rooms.
     */
    internal val user = Gson().fromJson(prefs.getStringValue("user", ""), CaUser::class.java)
    private val chatApi = retrofit.create(ChatApiService::class.java)
    private val peldavikApi = peldavikRetrofit.create(PeldavikApiService::class.java)
    /**
     * Held as an RxJava Func2 so it can be passed directly to toSortedList in getLocalComments,
     * loadOlderCommentThan and getCommentsFromNetwork, keeping all three lists in the same order.
     */
    private val commentComparator: Func2<PeldavikComment, PeldavikComment, Int> = CommentComparator

    /**
     * A local one-to-one room is used if one exists, with no server call. Otherwise the create
     * request has the shape {"emails": [contact.peldavik_email], "options": {}}.
     */
    override suspend fun getOrCreateRoom(contact: LocalContact): Result<Room> {
        // The lookup is by the contact's peldavik_email among one-to-one rooms. A room found here
        // is mapped by localToRoom together with its stored comments, and the server is not
        // contacted.
        val localRoom = roomDao.getSingleRoomByEmail(contact.peldavik_email)
        if (localRoom != null) {
            return Result.Success(
                localToRoom(localRoom)
            )
        } else {
            val data = JSONObject()
            val array = JSONArray()
            val option = JSONObject()
            array.put(contact.peldavik_email)
            data.put("emails", array)
            data.put("options", option)
            // createRoom receives the JSONObject built just above. An empty options object is
            // still sent.
            val response = peldavikApi.createRoom(data)
            return if (!response.isSuccessful) {
                // A failure is reported as one of two exception messages. Only a 401 whose error
                // message contains "logout" gives Exception("logout"). A 401 with any other
                // message, any other code, or no error body gives "Invalid data/failure". A caller
                // can therefore tell a forced logout apart only by comparing the exception
                // message.
                if (response.errorBody() != null) {

                    // ResponseBody.string() consumes the error stream, which OkHttp allows only
                    // once. The parsed errorResponse is therefore the only readable copy of the
                    // error.
                    val errorResponse = Gson().fromJson(
                        response.errorBody()!!.string(),
                        ChatRoomError::class.java
                    )
                    if (errorResponse.error.code == 401) {
                        if (errorResponse.error.message.contains("logout")) {
                            Result.Error(
                                Exception("logout")
                            )
                        } else {
                            Result.Error(
                                Exception(
                                    "Invalid data/failure"
                                )
                            )
                        }

                    } else {
                        Result.Error(
                            Exception(
                                "Invalid data/failure"
                            )
                        )
                    }
                } else {
                    Result.Error(Exception("Invalid data/failure"))
                }
            } else {
                // On success the room is built from the response body, as it has no local row yet.
                val room = response.body()!!.results.room
                // Channel, official and public flags come from the contact. Group, mute and pin
                // are false, and a missing avatar becomes an empty string. The last-message text
                // is empty, its time is now in milliseconds, and unread_count comes from the
                // server. The entity is not written to roomDao here.
                val roomEntity = RoomEntity(room.id, room.unique_id, room.room_name, room.avatar_url ?: "", contact.is_channel, false, false, contact.is_official, false, contact.is_public, "", System.currentTimeMillis(), room.unread_count, "")
                // With no stored comments, the Room returned by singleEntityToRoom carries an
                // empty comment list.
                Result.Success(singleEntityToRoom(RoomWithComments(roomEntity, emptyList())))
            }
        }
    }

    /**
     * The user id is sent as a string. The result is the Peldavik room id from the conversation.
     */
    override suspend fun getOrCreateRoom(userId: Int): Result<Long> {
        val accessToken = user.access_token
        // The raw token is sent with the user id converted to a string. createGroup, by contrast,
        // prefixes its token with "Bearer ".
        val response = chatApi.getOrCreateRoom(accessToken, userId.toString())
        return if (!response.isSuccessful) {
            Result.Error(Exception("Invalid data/failure"))
        } else {
            Result.Success((response.body() as ConversationsResponse).data.peldavik_room_id)
        }
    }

    override suspend fun pinChatRoom(peldavikRoomId: List<Long>): Flow<JsonArray> {
        // The request object is built as soon as pinChatRoom is called. The network call runs only
        // when the returned Flow is collected, on Dispatchers.IO. Collecting twice repeats both
        // the call and the local writes.
        val credential = PinChatRoomRequest(
            user.access_token, peldavikRoomId
        )

        return flow {
            val response = chatApi.pinChatRoom(credential)
            val data = response.asJsonObject.get("data")
            // Local pin state is written to roomDao and to pinRoomDao, one row per id, before the
            // data array is emitted. A collector therefore receives the value only after both
            // tables have been updated.
            roomDao.updatePinRoom(peldavikRoomId, true)
            peldavikRoomId.forEach {
                pinRoomDao.insertRoom(PinRoomEntity(it))
            }
            emit(data.asJsonArray)
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun deletePinChatRoom(peldavikRoomId: List<Long>): Flow<Boolean> {
        val credential = PinChatRoomRequest(
            user.access_token, peldavikRoomId
        )

        return flow {
            // Once the call returns, the pin flag in roomDao is cleared for all the ids and true
            // is emitted. An exception from the call ends the flow before either step. Rows in
            // pinRoomDao are left as they are.
            val response = chatApi.deletePinChatRoom(credential)
            roomDao.updatePinRoom(peldavikRoomId, false)
            emit(true)
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun updateComment(comment: PeldavikComment): Result<ChatRoom> {
        // A comment for an unknown room creates a RoomEntity from the comment's own fields, with
        // isGroupMessage as the group flag, unread_count 1 and the comment time in milliseconds.
        // For a known room only the unread count rises by one, for example from 3 to 4.
        val localRoom = roomDao.getRoomById(comment.roomId)
        if (localRoom == null) {
            roomDao.insertRoom(
                RoomEntity(
                    comment.roomId,
                    comment.uniqueId,
                    comment.roomName,
                    comment.roomAvatar,
                    false,
                    comment.isGroupMessage,
                    false,
                    false,
                    false,
                    false,
                    "",
                    comment.time.time,
                    1,
                    ""
                )
            )
        } else {
            roomDao.updateUnread(comment.roomId, localRoom.unread_count + 1)
        }

        // The comment is stored after the room exists, so the reload below already includes it.
        commentDao.insertComment(PeldavikCommentToEntity(comment))
        // Every stored room is reloaded and mapped, not only the one that changed. The returned
        // ChatRoom therefore holds the complete single and group lists, and replace is set on it.
        val newRooms = entityToRoom(roomDao.getRoomWithComments())
        newRooms.replace = true
        return Result.Success(
            newRooms
        )

    }

    override suspend fun updateChatRoomComment(
        roomId: Long,
        comment: PeldavikComment
    ): Result<LastComment> {
        commentDao.insertComment(PeldavikCommentToEntity(comment))
        // The row is read back from commentDao after the insert, so the result is the row the DAO
        // returns for roomId. The !! throws if that query finds nothing.
        val localComment = commentDao.getCommentByRoomId(roomId)


        return Result.Success(
            entityToComment(localComment!!)
        )
    }

    override suspend fun loadCommentsLocal(
        room: PeldavikChatRoom,
        count: Int,
        onLoading: Action<Boolean>,
        roomData: Action<PeldavikChatRoom>,
        comments: Action<List<PeldavikComment>>,
        onError: Action<Throwable>
    ) {
        // onLoading(true) is called on the caller's thread before subscribing. onLoading(false)
        // follows on the main thread after either the comments or the error have been delivered.
        onLoading.call(true)
        // In RxJava 1 the subscribeOn closest to the source wins. The io scheduler inside
        // getLocalComments therefore decides where the data store is read, and this newThread only
        // hosts the subscribe call.
        getLocalComments(room, count).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { peldavikComments ->
                    roomData.call(room)
                    comments.call(peldavikComments)
                    onLoading.call(false)
                },
                { throwable ->
                    onError.call(throwable)
                    onLoading.call(false)
                })
    }

    override suspend fun getChatRoomInfo(
        roomId: Long,
        onSuccess: Action<PeldavikChatRoom>,
        onError: Action<Throwable>
    ) {
        // The room comes from the PeldavikApi singleton, not from the peldavikApi field. The
        // subscribe lambda runs on the main thread because observeOn precedes it, so the contact
        // lookups below run there too.
        PeldavikApi.getInstance().getChatRoomInfo(roomId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(

                { room ->
                    for (member in room.member) {
                        // A member whose email matches a contact gets the contact's full name as
                        // username, and is_contact true is added to its extras. Members with no
                        // matching contact keep the server values.
                        val contact = contactDao.searchContactByPeldavikEmail(member.email)

                        if (contact != null) {
                            member.username = contact.fullname
                            member.extras.put("is_contact", true)
                            // In a one-to-one room the room is renamed after the member who is not
                            // the current user. With members A (the user) and B (a contact named
                            // Budi), the room name becomes Budi.
                            if (!room.isGroup && member.email != user?.peldavik_email) {
                                room.name = contact.fullname
                            }
                        }
                    }
                    // Unlike getRoomInfo, the renamed room is passed on without being written to
                    // the Peldavik data store.
                    onSuccess.call(room)
                },
                GetChatRoomInfoErrorAction(onError)
            )
    }

    override suspend fun getRoomWithComments(
        room: PeldavikChatRoom,
        count: Int,
        getFromRemote: Boolean,
        chatRoom: Action<PeldavikChatRoom>,
        comments: Action<List<PeldavikComment>>,
        onError: Action<Throwable>
    ) {
        // There is no observeOn here, so chatRoom is called on an io thread. RoomWithCommentsHandler
        // stores the returned messages decrypted; with getFromRemote false, stored comments are
        // loaded after chatRoom has been called.
        PeldavikApi.getInstance().getChatRoomWithMessages(room.id).subscribeOn(Schedulers.io())
            .subscribe(RoomWithCommentsHandler(this, chatRoom, getFromRemote, comments, room, count, onError),
                RoomWithCommentsFailure(onError))
    }

    override suspend fun loadComments(
        room: PeldavikChatRoom,
        count: Int,
        onLoading: Action<Boolean>,
        roomData: Action<PeldavikChatRoom>,
        comments: Action<List<PeldavikComment>>,
        onError: Action<Throwable>
    ) {
        // Two sources are merged. getInitRoomData fetches the room and its messages and stores
        // them. getLocalComments reads up to count stored comments and pairs them with room
        // through LoadedCommentsPairer. Every pair that passes NonNullPairFilter reaches
        // LoadedCommentsCallback, so that callback can run twice, in whichever order the two
        // sources finish.
        onLoading.call(true)
        Observable.merge(
            getInitRoomData(room),
            getLocalComments(room, count).map(LoadedCommentsPairer(room))
        )
            .filter(NonNullPairFilter)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LoadedCommentsCallback(roomData, comments, onLoading),
                LoadCommentsFailure(onError, onLoading)
            )
    }

    override suspend fun getRoomInfo(
        roomId: Long,
        onLoading: Action<Boolean>,
        roomData: Action<PeldavikChatRoom>,
        onError: Action<Throwable>
    ) {

        onLoading.call(true)
        // Both onLoading calls surround the request. On success the renamed room is stored and
        // then delivered. On failure RoomInfoErrorHandler receives both onError and onLoading.
        PeldavikApi.getInstance().getChatRoomInfo(roomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { room ->
                    for (member in room.member) {
                        // Member renaming follows the same rules as getChatRoomInfo and also runs
                        // on the main thread, since observeOn comes before subscribe.
                        val contact = contactDao.searchContactByPeldavikEmail(member.email)
                        if (contact != null) {
                            member.username = contact.fullname
                            member.extras.put("is_contact", true)
                            if (!room.isGroup && member.email != user?.peldavik_email) {
                                room.name = contact.fullname
                            }
                        }
                    }
                    // The renamed room is written with addOrUpdate before roomData is called, so a
                    // reader of the data store inside that callback already sees the new names.
                    PeldavikCore.getDataStore().addOrUpdate(room)

                    roomData.call(
                        room
                    )
                    onLoading.call(false)
                },
                RoomInfoErrorHandler(onError, onLoading)
            )
    }


    /**
     * Fetches the room and its messages from the server and writes both into the Peldavik data
     * store. The room goes first, with member names replaced by contact names. Each comment
     * follows, decrypted in place, with its sender renamed and &lt;/&gt; unescaped. Any exception in these steps,
     * including the !! on the comment list, reaches onErrorReturn below and is replaced by the
     * InitRoomDataFallback value, so loadComments does not fail.
     */
    private fun getInitRoomData(room: PeldavikChatRoom): Observable<Pair<PeldavikChatRoom, List<PeldavikComment>>> {
        return PeldavikApi.getInstance()
            .getChatRoomWithMessages(room.id)
            .doOnError(InitRoomDataErrorLogger)
            .doOnNext { roomData ->
                Collections.sort(roomData.second, InitRoomCommentComparator)
                // Both doOnNext steps act on the same single emission in order. The comment list
                // has already been sorted in place, and the room members are renamed before the
                // room is stored.
                if (roomData.first != null) {
                    for (member in roomData.first!!.member) {
                        val contact = contactDao.searchContactByPeldavikEmail(member.email)
                        if (contact != null) {
                            member.username = contact.fullname
                            member.extras.put("is_contact", true)
                            if (!roomData.first!!.isGroup && member.email != user?.peldavik_email) {
                                roomData.first!!.name = contact.fullname
                            }
                        }
                    }
                }


                // The room is written before its comments, which the next doOnNext stores one by
                // one.
                PeldavikCore.getDataStore().addOrUpdate(roomData.first)
            }
            .doOnNext { roomData ->
                for (comment in roomData.second!!) {
                    // Decryption runs first, so the contact lookup, replaceSpecialChars and
                    // addOrUpdate all see the decrypted comment.
                    ChCrypto.aesDecrypt(comment)
                    val contact = contactDao.searchContactByPeldavikEmail(comment.senderEmail)
                    if (contact != null) {
                        comment.sender = contact.fullname
                        // Here the is_contact mark goes into userExtras. getCommentsFromNetwork
                        // puts the same mark into extras.
                        comment.userExtras.put("is_contact", true)
                    }
                    comment.message = replaceSpecialChars(comment.message)
                    PeldavikCore.getDataStore().addOrUpdate(comment)
                }
            }
            .subscribeOn(Schedulers.io())
            .onErrorReturn(InitRoomDataFallback)
    }

    internal fun getLocalComments(
        room: PeldavikChatRoom,
        count: Int
    ): Observable<List<PeldavikComment>> {
        // The data store is asked for count * 2 comments, for example 40 when count is 20.
        // LocalCommentsFlattener flattens them, commentComparator sorts the whole list, and the
        // result goes to LocalCommentsLimiter(count). Any emitted list runs through all three
        // steps.
        return PeldavikCore.getDataStore().getObservableComments(room.id, count * 2)
            .flatMap(LocalCommentsFlattener)
            .toSortedList(commentComparator)
            .map(LocalCommentsLimiter(count))
            .subscribeOn(Schedulers.io())
    }


    private fun isContainsMention(peldavikComment: PeldavikComment): Boolean {
        var isContainsMention = false
        val pattern = """@+\[userid_(.*?).com\]""".toRegex()
        if (pattern.containsMatchIn(peldavikComment.message)) {
            isContainsMention = true
        }
        return isContainsMention
    }

    private fun entityToComment(
        lastComment: CommentEntity
    ): LastComment {
        // From API 24 the first entry of the configuration's locale list is used, and older
        // versions read the single deprecated locale field. entityToRoom, singleEntityToRoom and
        // localToRoom repeat the same block.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mContext.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            mContext.resources.configuration.locale
        }
        // The builder takes the device locale, so the relative time text produced by TimeAgo uses
        // the device language.
        val timeAgoMessages = TimeAgoMessages.Builder().withLocale(locale).build()
        // extras and payload are parsed only when their stored JSON strings are non-null. The last
        // argument is a relative text such as "5 minutes ago", taken from timestamp_int in
        // milliseconds, as written by PeldavikCommentToEntity from comment.time.time. The text is
        // fixed when this runs and does not update later.
        return LastComment(
            lastComment.comment_before_id,
            lastComment.email_sender,
            lastComment.id,
            lastComment.is_deleted,
            lastComment.message,
            lastComment.room_avatar_url,
            lastComment.room_id,
            lastComment.room_name,
            lastComment.room_type,
            lastComment.status,
            lastComment.timestamp,
            lastComment.timestamp_int,
            lastComment.type,
            lastComment.username_sender,
            if (lastComment.extras != null) Gson().fromJson(
                lastComment.extras,
                Extras::class.java
            ) else null,
            if (lastComment.payload != null) Gson().fromJson(
                lastComment.payload,
                Payload::class.java
            ) else null,
            TimeAgo.using(
                lastComment.timestamp_int, timeAgoMessages
            )

        )
    }

    private fun roomToEntity(roomList: ChatRoomListResponse): List<RoomEntity> {
        val roomEntities: MutableList<RoomEntity> = mutableListOf()
        for (d in roomList.data) {
            var originalUserId = ""
            d.users.forEach {
                if (it.id == d.creator.user_id) {
                    originalUserId = it.peldavik_email
                }
            }

            roomEntities.add(
                RoomEntity(
                    d.peldavik_room_id,
                    d.unique_id,
                    d.chat_name,
                    d.chat_avatar_url,
                    d.is_channel,
                    d.is_group_chat,
                    d.is_mute_chat,
                    d.is_official_chat,
                    d.is_pin_chat,
                    d.is_public_chat,
                    d.last_message_timestamps,
                    d.last_message_timestamps_int.toLong() * 1000,
                    d.unread_count,
                    d.updated_at
                )
            )
        }
        return roomEntities
    }

    private fun commentToEntity(roomList: ChatRoomListResponse): List<CommentEntity> {
        val commentEntities: MutableList<CommentEntity> = mutableListOf()
        for (d in roomList.data) {
            commentEntities.add(
                CommentEntity(
                    d.last_comment.id,
                    d.last_comment.id,
                    d.last_comment.comment_before_id,
                    d.last_comment.room_id,
                    d.last_comment.email_sender,
                    d.last_comment.is_deleted,
                    d.last_comment.message,
                    d.last_comment.room_avatar_url,
                    d.last_comment.room_name,
                    d.last_comment.room_type,
                    d.last_comment.status,
                    d.last_comment.timestamp,
                    d.last_comment.timestamp_int.toLong() * 1000,
                    d.last_comment.type,
                    d.last_comment.username_sender,
                    Gson().toJson(d.last_comment.extras),
                    Gson().toJson(d.last_comment.payload)

                )
            )
        }
        return commentEntities
    }

    private fun PeldavikCommentToEntity(comment: PeldavikComment): CommentEntity {
        // The comment id fills both of the first two fields. room_type is "group" or "single" from
        // isGroupMessage. status is always the fixed "sent", whatever the comment's state. The
        // timestamp string is empty, timestamp_int holds the Date in milliseconds, and type is the
        // enum name.
        return CommentEntity(
            comment.id,
            comment.id,
            comment.commentBeforeId,
            comment.roomId,
            comment.senderEmail,
            comment.isDeleted(),
            comment.message,
            comment.roomAvatar,
            comment.roomName,
            if (comment.isGroupMessage()) "group" else "single",
            "sent",
            "",
            comment.time.time,
            comment.type.name,
            comment.sender,
            if (comment.extras != null) comment.extras.toString() else null,
            if (comment.extras != null) comment.extraPayload.toString() else null
        )
    }

    /**
     * Each stored room becomes a Room whose comments are mapped to LastComment and sorted with
     * LastCommentComparator. Rooms are split by is_group_chat into the single list and the group
     * list of the returned ChatRoom.
     */
    private fun entityToRoom(entity: List<RoomWithComments>): ChatRoom {
        val rooms: ArrayList<Room> = arrayListOf()
        val groupRoom: ArrayList<Room> = arrayListOf()

        // The locale and TimeAgoMessages are built once per call and shared by every comment of
        // every room.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mContext.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            mContext.resources.configuration.locale
        }
        val timeAgoMessages = TimeAgoMessages.Builder().withLocale(locale).build()
        for (r in entity) {

            val localComments: MutableList<LastComment> = mutableListOf()
            // Gson returns null for a null JSON string, so a row without extras or payload gives
            // null Extras or Payload here without an explicit check.
            for (comment in r.comments) {
                localComments.add(
                    LastComment(
                        comment.comment_before_id,
                        comment.email_sender,
                        comment.id,
                        comment.is_deleted,
                        comment.message,
                        comment.room_avatar_url,
                        comment.room_id,
                        comment.room_name,
                        comment.room_type,
                        comment.status,
                        comment.timestamp,
                        comment.timestamp_int,
                        comment.type,
                        comment.username_sender,
                        Gson().fromJson(comment.extras, Extras::class.java),
                        Gson().fromJson(comment.payload, Payload::class.java),

                        TimeAgo.using(
                            comment.timestamp_int, timeAgoMessages
                        )
                    )
                )
            }
            // The sort runs on each room's own comment list before the Room is built. The Room
            // receives the already ordered list.
            localComments.sortWith(LastCommentComparator)

            // The room id fills both of the first two Room fields, and the fifteenth argument is
            // passed as null. All other values are copied from the entity.
            val rm = Room(
                r.room.id,
                r.room.id,
                r.room.unique_id,
                r.room.chat_name,
                r.room.chat_avatar_url,
                r.room.is_channel,
                r.room.is_group_chat,
                r.room.is_mute_chat,
                r.room.is_official_chat,
                r.room.is_pin_chat,
                r.room.is_public_chat,
                localComments,
                r.room.last_message_timestamps,
                r.room.last_message_timestamps_int,
                null,
                r.room.unread_count,
                r.room.updated_at
            )
            // The grouping uses the room's stored is_group_chat flag, not the room_type of its
            // comments.
            if (r.room.is_group_chat) {
                groupRoom.add(rm)
            } else {
                rooms.add(rm)
            }
        }
        // The returned ChatRoom has replace false. updateComment sets it to true afterwards.
        return ChatRoom(false, null, 0, 0, rooms, groupRoom)
    }

    /**
     * A single Room is built exactly as in entityToRoom, except that the comments are sorted with
     * SingleEntityToRoomComparator. getOrCreateRoom uses it for a room just created on the server.
     */
    private fun singleEntityToRoom(entity: RoomWithComments): Room {
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mContext.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            mContext.resources.configuration.locale
        }
        val timeAgoMessages = TimeAgoMessages.Builder().withLocale(locale).build()

        val localComments: MutableList<LastComment> = mutableListOf()
        for (comment in entity.comments) {
            localComments.add(
                LastComment(
                    comment.comment_before_id,
                    comment.email_sender,
                    comment.id,
                    comment.is_deleted,
                    comment.message,
                    comment.room_avatar_url,
                    comment.room_id,
                    comment.room_name,
                    comment.room_type,
                    comment.status,
                    comment.timestamp,
                    comment.timestamp_int,
                    comment.type,
                    comment.username_sender,
                    Gson().fromJson(comment.extras, Extras::class.java),
                    Gson().fromJson(comment.payload, Payload::class.java),
                    TimeAgo.using(
                        comment.timestamp_int, timeAgoMessages
                    )
                )
            )
        }
        // The order comes from SingleEntityToRoomComparator. localToRoom uses
        // LocalToRoomComparator instead, so a change to either ordering must be made in the right
        // mapper.
        localComments.sortWith(SingleEntityToRoomComparator)

        return Room(
            entity.room.id,
            entity.room.id,
            entity.room.unique_id,
            entity.room.chat_name,
            entity.room.chat_avatar_url,
            entity.room.is_channel,
            entity.room.is_group_chat,
            entity.room.is_mute_chat,
            entity.room.is_official_chat,
            entity.room.is_pin_chat,
            entity.room.is_public_chat,
            localComments,
            entity.room.last_message_timestamps,
            entity.room.last_message_timestamps_int,
            null,
            entity.room.unread_count,
            entity.room.updated_at
        )
    }

    /**
     * This is the mapping for a room already in roomDao, used by getOrCreateRoom when the contact
     * has a local one-to-one room. It matches singleEntityToRoom except for its comparator.
     */
    private fun localToRoom(entity: RoomWithComments): Room {
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mContext.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            mContext.resources.configuration.locale
        }
        val timeAgoMessages = TimeAgoMessages.Builder().withLocale(locale).build()

        val localComments: MutableList<LastComment> = mutableListOf()
        for (comment in entity.comments) {
            localComments.add(
                LastComment(
                    comment.comment_before_id,
                    comment.email_sender,
                    comment.id,
                    comment.is_deleted,
                    comment.message,
                    comment.room_avatar_url,
                    comment.room_id,
                    comment.room_name,
                    comment.room_type,
                    comment.status,
                    comment.timestamp,
                    comment.timestamp_int,
                    comment.type,
                    comment.username_sender,
                    Gson().fromJson(comment.extras, Extras::class.java),
                    Gson().fromJson(comment.payload, Payload::class.java),
                    TimeAgo.using(
                        comment.timestamp_int, timeAgoMessages
                    )
                )
            )
        }
        // The stored comments are ordered with LocalToRoomComparator before the Room is built.
        localComments.sortWith(LocalToRoomComparator)

        return Room(
            entity.room.id,
            entity.room.id,
            entity.room.unique_id,
            entity.room.chat_name,
            entity.room.chat_avatar_url,
            entity.room.is_channel,
            entity.room.is_group_chat,
            entity.room.is_mute_chat,
            entity.room.is_official_chat,
            entity.room.is_pin_chat,
            entity.room.is_public_chat,
            localComments,
            entity.room.last_message_timestamps,
            entity.room.last_message_timestamps_int,
            null,
            entity.room.unread_count,
            entity.room.updated_at
        )
    }

    private fun ConversationToEntity(
        data: ConversationsResponse,
        contact: LocalContact
    ): RoomEntity {
        return RoomEntity(
            data.data.id,
            UUID.randomUUID().toString(),
            data.data.chat_name,
            data.data.chat_avatar_url,
            contact.is_channel,
            data.data.is_group_chat,
            false,
            contact.is_official,
            data.data.is_pin_chat,
            contact.is_public,
            "",
            System.currentTimeMillis(),
            0,
            ""
        )
    }

    override suspend fun getListPinRoom(): Result<List<Long>> {
        // The pin list is read from the backend with the raw token. Unlike getChatRoomsRemote,
        // this method writes nothing to pinRoomDao.
        val response = chatApi.getPinRoom(user.access_token)
        val responseBody = response.body()
        if (!response.isSuccessful)
            return Result.Error(Exception())
        else {
            return if (responseBody != null) {
                // The body is turned into a JsonObject, and its "data" array is decoded into a
                // List<Long> using the type from PinnedRoomListToken. For example,
                // {"data":[11,42]} gives [11, 42].
                val json = Gson().fromJson(responseBody.asJsonObject, JsonObject::class.java)
                val pinList: List<Long> = Gson().fromJson(
                    json.getAsJsonArray("data"), PinnedRoomListToken().type
                )
                Result.Success(pinList)
            } else {
                // A successful response with no body gives Success(null), not Error.
                Result.Success(null)
            }
        }
    }

    override suspend fun getChatRoomsLocal(
        onSuccess: Action<JalveVioChatRoom>,
        onError: Action<Throwable>
    ) {
        val muteRooms = arrayListOf<MutedRoomEntity>()
        muteRooms.addAll(mutedRoomDao.getRooms())
        val pinRooms = arrayListOf<PinRoomEntity>()
        pinRooms.addAll(pinRoomDao.getRooms())
        // At most 100 rooms are read from the Peldavik data store, and rooms without a last comment
        // are dropped before grouping.
        val subscription = Observable.from(PeldavikCore.getDataStore().getChatRooms(100))
            .filter { peldavikChatRoom ->
                if (peldavikChatRoom == null) return@filter false
                if (peldavikChatRoom.lastComment == null) return@filter false
                return@filter true
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The filtered rooms arrive on the main thread. All of the per-room processing below,
        // including any Gson parsing and data store writes, runs there.
        subscription.subscribe(
            { peldavikChatRooms ->
                val groupChatRoom: ArrayList<PeldavikChatRoom> = ArrayList()
                val singleChatRoom: ArrayList<PeldavikChatRoom> = ArrayList()
                // The two lists go into JalveVioChatRoom while still empty and are filled by the
                // loop below. allRoom receives the whole filtered list in its original order.
                val chatRooms = JalveVioChatRoom(groupChatRoom, singleChatRoom)
                chatRooms.allRoom = peldavikChatRooms
                for (room in peldavikChatRooms) {
                    if (room.lastComment != null) {
                        // Only rooms whose last comment has a non-empty extraPayload and whose
                        // distinctId equals uniqueId are marked myCustomConversation. Only those
                        // get the scheduled-message, avatar and payload handling below.
                        if (!(room.lastComment.extraPayload.isEmpty())) {
                            if (room.distinctId == room.uniqueId) {
                                room.myCustomConversation = true
                                // For a CUSTOM last comment whose payload status is "scheduled",
                                // diff is the scheduled time minus now, in milliseconds. A
                                // scheduled time 3 s ahead gives 3000, which is under 5000, so the
                                // room is updated. One 10 s ahead gives 10000, and nothing
                                // changes. A time already past gives a negative diff and also
                                // counts.
                                if (room.lastComment.type == PeldavikComment.Type.CUSTOM) {
                                    val extra =
                                        Gson().fromJson(
                                            room.lastComment.extraPayload,
                                            JsonObject::class.java
                                        )
                                    if (extra != null) {
                                        try {
                                            // A missing status or scheduled_datetime key, or a
                                            // date string that Date cannot parse, throws here. The
                                            // exception is caught by the outer try, and the room
                                            // is left as it was.
                                            val status = extra.get("status").asString
                                            val scheduledTime =
                                                extra.get("scheduled_datetime").asString
                                            if (status == "scheduled") {
                                                val from = Date()
                                                val to = Date(scheduledTime)

                                                val diff = to.time - from.time
                                                try {
                                                    if (diff < 5000) {
                                                        // Only a last comment still in STATE_SENDING is
                                                        // advanced. The room becomes DELIVERED, the comment
                                                        // is marked as on Peldavik, and the room is written
                                                        // back.
                                                        if (room.lastComment.state == PeldavikComment.STATE_SENDING) {
                                                            room.status =
                                                                PeldavikChatRoom.Status.DELIVERED
                                                            room.lastComment.state =
                                                                PeldavikComment.STATE_ON_PELDAVIK
                                                            // notifyData receives the result of contains(room),
                                                            // which is evaluated before the room is stored by
                                                            // addOrUpdate.
                                                            PeldavikCore.getChatConfig()
                                                                .getBlockClass()?.notifyData(
                                                            PeldavikCore.getDataStore().contains(room)
                                                        )
                                                            PeldavikCore.getDataStore()
                                                                .addOrUpdate(room)
                                                        }

                                                    }
                                                } catch (e: java.lang.Exception) {

                                                }

                                            }
                                        } catch (e: java.lang.Exception) {

                                        }

                                    }
                                }
                                try {
                                    // A group room whose last group comment is the user's own, or
                                    // a one-to-one room whose last comment came from the other
                                    // side, takes the sender's avatar. When that avatar is null or
                                    // empty, the default group image is used.
                                    if (room.lastComment.isGroupMessage) {
                                        if (room.isGroup) {
                                            if (room.lastComment.isMine()) {
                                                room.avatarUrl =
                                                    if (room.lastComment.senderAvatar.isNullOrEmpty()) "https://cdn.example/img/default-group.png" else room.lastComment.senderAvatar
                                            }
                                        }
                                    } else {
                                        if (!room.isGroup) {
                                            if (!room.lastComment.isMine()) {
                                                room.avatarUrl =
                                                    if (room.lastComment.senderAvatar.isNullOrEmpty()) "https://cdn.example/img/default-group.png" else room.lastComment.senderAvatar
                                            }

                                        }
                                    }
                                } catch (e: Exception) {

                                }

                                try {
                                    // A payload that does not fit ChatRoomPayload throws, and the
                                    // exception is swallowed, so chatRoomPayload keeps its earlier
                                    // value.
                                    room.chatRoomPayload = Gson().fromJson(
                                        room.lastComment.extraPayload,
                                        ChatRoomPayload::class.java
                                    )
                                } catch (e: java.lang.Exception) {

                                }
                            }

                        }
                        // has_joined and has_left are read for every room with a last comment, not
                        // only custom ones. Both keys must be present booleans. Both reads come
                        // before both assignments, so a missing key leaves both flags unchanged.
                        try {
                            val extra =
                                Gson().fromJson(
                                    room.lastComment.extraPayload,
                                    JsonObject::class.java
                                ).asJsonObject
                            val hasJoined = extra.get("has_joined").asBoolean
                            val hasLeft = extra.get("has_left").asBoolean
                            room.hasJoined = hasJoined
                            room.hasLeft = hasLeft

                        } catch (e: java.lang.Exception) {
                        }

                    }

                    // The grouping uses room.isGroup, whatever the last comment says.
                    if (room.isGroup) {
                        groupChatRoom.add(room)
                    } else {
                        singleChatRoom.add(room)
                    }
                }
                onSuccess.call(chatRooms)
            }
        ) { throwable ->
            onError.call(
                throwable
            )
        }
    }

    /**
     * onSuccess can be called twice. The first call carries the rooms already in the Peldavik data
     * store, processed as in getChatRoomsLocal but without allRoom. The second call carries the
     * first page fetched from the server after the pin list is synced.
     */
    override suspend fun getChatRoomsRemote(
        onSuccess: Action<JalveVioChatRoom>,
        onError: Action<Throwable>
    ) {
        val muteRooms = arrayListOf<MutedRoomEntity>()
        muteRooms.addAll(mutedRoomDao.getRooms())
        val pinRooms = arrayListOf<PinRoomEntity>()
        pinRooms.addAll(pinRoomDao.getRooms())
        val remotePinRooms = arrayListOf<Long>()
        val subscription = Observable.from(PeldavikCore.getDataStore().getChatRooms(100))
            .filter { peldavikChatRoom ->
                if (peldavikChatRoom == null) return@filter false
                if (peldavikChatRoom.lastComment == null) return@filter false
                return@filter true
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscription.subscribe(
            { peldavikChatRooms ->
                val groupChatRoom: ArrayList<PeldavikChatRoom> = ArrayList()
                val singleChatRoom: ArrayList<PeldavikChatRoom> = ArrayList()
                val chatRooms = JalveVioChatRoom(groupChatRoom, singleChatRoom)

                // The per-room steps repeat those in getChatRoomsLocal and in the server page
                // handler below. A change to any of them, such as the scheduled-message rule, must
                // be made in all three loops to keep the lists consistent.
                for (room in peldavikChatRooms) {
                    if (room.lastComment != null) {
                        if (!(room.lastComment.extraPayload.isEmpty())) {
                            if (room.distinctId == room.uniqueId) {
                                room.myCustomConversation = true
                                if (room.lastComment.type == PeldavikComment.Type.CUSTOM) {
                                    val extra =
                                        Gson().fromJson(
                                            room.lastComment.extraPayload,
                                            JsonObject::class.java
                                        )
                                    if (extra != null) {
                                        try {
                                            val status = extra.get("status").asString
                                            val scheduledTime =
                                                extra.get("scheduled_datetime").asString
                                            if (status == "scheduled") {
                                                val from = Date()
                                                val to = Date(scheduledTime)

                                                val diff = to.time - from.time
                                                try {
                                                    if (diff < 5000) {
                                                        if (room.lastComment.state == PeldavikComment.STATE_SENDING) {
                                                            room.status =
                                                                PeldavikChatRoom.Status.DELIVERED
                                                            room.lastComment.state =
                                                                PeldavikComment.STATE_ON_PELDAVIK
                                                            PeldavikCore.getChatConfig()
                                                                .getBlockClass()?.notifyData(
                                                            PeldavikCore.getDataStore().contains(room)
                                                        )
                                                            PeldavikCore.getDataStore()
                                                                .addOrUpdate(room)
                                                        }

                                                    }
                                                } catch (e: java.lang.Exception) {

                                                }

                                            }
                                        } catch (e: java.lang.Exception) {

                                        }

                                    }
                                }
                                try {
                                    if (room.lastComment.isGroupMessage) {
                                        if (room.isGroup) {
                                            if (room.lastComment.isMine()) {
                                                room.avatarUrl =
                                                    if (room.lastComment.senderAvatar.isNullOrEmpty()) "https://cdn.example/img/default-group.png" else room.lastComment.senderAvatar
                                            }
                                        }
                                    } else {
                                        if (!room.isGroup) {
                                            if (!room.lastComment.isMine) {
                                                room.avatarUrl =
                                                    if (room.lastComment.senderAvatar.isNullOrEmpty()) "https://cdn.example/img/default-group.png" else room.lastComment.senderAvatar
                                            }

                                        }
                                    }
                                } catch (e: Exception) {

                                }

                                try {
                                    room.chatRoomPayload = Gson().fromJson(
                                        room.lastComment.extraPayload,
                                        ChatRoomPayload::class.java
                                    )
                                } catch (e: java.lang.Exception) {

                                }
                            }

                        }
                        try {
                            val extra =
                                Gson().fromJson(
                                    room.lastComment.extraPayload,
                                    JsonObject::class.java
                                ).asJsonObject
                            val hasJoined = extra.get("has_joined").asBoolean
                            val hasLeft = extra.get("has_left").asBoolean
                            room.hasJoined = hasJoined
                            room.hasLeft = hasLeft

                        } catch (e: java.lang.Exception) {
                        }

                    }

                    if (room.isGroup) {
                        groupChatRoom.add(room)
                    } else {
                        singleChatRoom.add(room)
                    }
                }
                onSuccess.call(chatRooms)
            }
        ) { throwable ->
            onError.call(
                throwable
            )
        }
        // This runs right after subscribe returns and does not wait for the local result. The pin
        // request and the first onSuccess can therefore happen in either order.
        try {
            val response = chatApi.getPinRoom(user.access_token)
            val responseBody = response.body()
            // Without a usable pin list the remote room sync is skipped
            if (!response.isSuccessful || responseBody == null) {
                return
            }
            val json = Gson().fromJson(responseBody.asJsonObject, JsonObject::class.java)
            val pinList: List<Long> = Gson().fromJson(
                json.getAsJsonArray("data"), PinnedRoomListToken().type
            )
            remotePinRooms.addAll(pinList)
            val remotePinEntity = arrayListOf<PinRoomEntity>()
            remotePinRooms.forEach {
                remotePinEntity.add(PinRoomEntity(it))
            }
            // Remote pin ids are added to pinRoomDao as PinRoomEntity rows in one insert. Local
            // rows that the server no longer lists are not removed here.
            pinRoomDao.insertRooms(remotePinEntity.toTypedArray())
        } catch (e: Throwable) {
            // A failure while fetching, parsing or storing the pin list ends the method after
            // onError, so the server room page is never requested.
            onError.call(e)
            return
        }
        try {
            // Only rooms with a last comment are kept. Each of these rooms, and its last comment,
            // is written to the data store before the page is collected back into a list.
            PeldavikApi.getInstance().getAllChatRooms(true, false, true, 1, 100)
                .flatMap { peldavikChatRooms ->
                    Observable.from(peldavikChatRooms)
                        .filter {
                            it.lastComment != null
                        }.doOnNext { peldavikChatRoom ->

                            PeldavikCore.getDataStore().addOrUpdate(peldavikChatRoom)
                            PeldavikCore.getDataStore().addOrUpdate(peldavikChatRoom.lastComment)
                        }.toList()
                }.doOnNext { peldavikChatRooms ->
                    val groupChatRoom: MutableList<PeldavikChatRoom> = ArrayList()
                    val singleChatRoom: MutableList<PeldavikChatRoom> = ArrayList()
                    for (room in peldavikChatRooms) {
                        var pinRoom = false
                        var mutedRoom = false

                        room.isPinned = pinRoom
                        room.isMuted = mutedRoom

                        if (room.lastComment != null) {
                            if (!room.lastComment.extraPayload.isEmpty()) {

                                if (room.distinctId == room.uniqueId) {
                                    room.myCustomConversation = true
                                    if (room.lastComment.type == PeldavikComment.Type.CUSTOM) {
                                        val extra =
                                            Gson().fromJson(
                                                room.lastComment.extraPayload,
                                                JsonObject::class.java
                                            )
                                        if (extra != null) {
                                            try {
                                                val status = extra.get("status").asString
                                                val scheduledTime =
                                                    extra.get("scheduled_datetime").asString
                                                if (status == "scheduled") {

                                                    val from = Date()
                                                    val to = Date(scheduledTime)

                                                    val diff = to.time - from.time

                                                    try {
                                                        if (diff < 5000) {
                                                            if (room.lastComment.state == PeldavikComment.STATE_SENDING) {
                                                                room.status =
                                                                    PeldavikChatRoom.Status.DELIVERED
                                                                room.lastComment.state =
                                                                    PeldavikComment.STATE_ON_PELDAVIK
                                                                PeldavikCore.getChatConfig()
                                                                    .getBlockClass()
                                                                    ?.notifyData(
                                                                        PeldavikCore.getDataStore()
                                                                            .contains(room)
                                                                    )
                                                                PeldavikCore.getDataStore()
                                                                    .addOrUpdate(room)
                                                            }

                                                        }
                                                    } catch (e: java.lang.Exception) {

                                                    }

                                                }
                                            } catch (e: Exception) {

                                            }

                                        }
                                    }
                                    try {
                                        if (room.lastComment.isGroupMessage) {
                                            if (room.isGroup) {
                                                if (room.lastComment.isMine) {
                                                    room.avatarUrl =
                                                        if (room.lastComment.senderAvatar.isNullOrEmpty()) "https://cdn.example/img/default-group.png" else room.lastComment.senderAvatar
                                                }
                                            }
                                        } else {
                                            if (!room.isGroup) {
                                                if (!room.lastComment.isMine) {
                                                    room.avatarUrl =
                                                        if (room.lastComment.senderAvatar.isNullOrEmpty()) "https://cdn.example/img/default-group.png" else room.lastComment.senderAvatar
                                                }

                                            }
                                        }
                                    } catch (e: Exception) {

                                    }


                                    try {
                                        room.chatRoomPayload = Gson().fromJson(
                                            room.lastComment.extraPayload,
                                            ChatRoomPayload::class.java
                                        )
                                    } catch (e: java.lang.Exception) {

                                    }
                                }

                            }
                            try {
                                val extra =
                                    Gson().fromJson(
                                        room.lastComment.extraPayload,
                                        JsonObject::class.java
                                    ).asJsonObject
                                val hasJoined = extra.get("has_joined").asBoolean
                                val hasLeft = extra.get("has_left").asBoolean
                                room.hasJoined = hasJoined
                                room.hasLeft = hasLeft

                            } catch (e: java.lang.Exception) {
                            }

                        }

                        if (room.isGroup) {
                            groupChatRoom.add(room)
                        } else {
                            singleChatRoom.add(room)
                        }

                    }
                    // After the per-room changes, the whole page is written again through the list
                    // form of addOrUpdate. The stored rooms therefore carry the updated status,
                    // avatar and payload values.
                    PeldavikCore.getDataStore().addOrUpdate(peldavikChatRooms)
                }.filter { peldavikChatRooms ->
                    if (peldavikChatRooms == null) return@filter false
                    return@filter true
                }.toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ peldavikChatRooms ->
                    val jalveVioChatRoom = JalveVioChatRoom(
                        peldavikChatRooms[0].filter { peldavikChatRoom ->
                            peldavikChatRoom.isGroup
                        }, peldavikChatRooms[0].filter { peldavikChatRoom ->
                            !peldavikChatRoom.isGroup
                        }
                    )
                    // peldavikChatRooms is a list of lists here. The inner toList() keeps each
                    // emitted page as a list, and the outer toList() collects those emissions, so
                    // [0] is the first page of rooms.
                    jalveVioChatRoom.allRoom = peldavikChatRooms[0]
                    // onSuccess runs on the main thread with the group and single lists split by
                    // isGroup from the first page.
                    onSuccess.call(jalveVioChatRoom)
                }, ChatRoomsRemoteErrorHandler(onError))
        } catch (e: Throwable) {
            // This catch only covers exceptions thrown while building or subscribing. Errors
            // inside the stream go to ChatRoomsRemoteErrorHandler.
            onError.call(e)
        }
    }


    override suspend fun createGroup(
        userids: List<Long>,
        chatName: String,
        avatarUrl: String
    ): Result<PeldavikChatRoom> {
        // Here the token carries a "Bearer " prefix. The other chatApi calls in this class pass
        // access_token as it is.
        val accessToken = "Bearer ${user.access_token}"
        val response =
            chatApi.createGroup(
                accessToken,
                chatName,
                userids,
                avatarUrl
            )

        val create = response.body()
        return if (!response.isSuccessful) {
            Result.Error(Exception("Invalid data/failure"))
        } else {
            if (create != null) {
                val members: MutableList<PeldavikRoomMember> = mutableListOf()
                // The loop variable user shadows the user field inside this loop.
                for (user in create.data.users) {
                    // Each returned user becomes a PeldavikRoomMember. Its contact_name is used as
                    // the username, and both delivered and read comment ids start at 0.
                    val member = PeldavikRoomMember()
                    member.email = user.peldavik_email
                    member.username = user.contact_name
                    member.avatar = user.avatar_url
                    member.lastDeliveredCommentId = 0
                    member.lastReadCommentId = 0
                    members.add(member)
                }
                // The room is assembled from the response alone and is not stored. distinctId and
                // uniqueId both take unique_id, isChannel is false, unread is 0, there is no last
                // comment, and memberCount is the number of users returned.
                val chatRoom = PeldavikChatRoom()
                chatRoom.id = create.data.peldavik_room_id
                chatRoom.distinctId = create.data.unique_id
                chatRoom.uniqueId = create.data.unique_id
                chatRoom.name = create.data.peldavik_room_name
                chatRoom.isGroup = create.data.is_group_chat
                chatRoom.isChannel = false
                chatRoom.avatarUrl = create.data.group_avatar_url
                chatRoom.member = members
                chatRoom.unreadCount = 0
                chatRoom.lastComment = null
                chatRoom.memberCount = members.size
                Result.Success(chatRoom)
            } else
                Result.Success(null)
        }
    }

    override suspend fun getRoomByGroupCode(code: String): Result<GroupCodeToRoom> {
        val response = chatApi.getRoomFromGroupCode(user.access_token, code)
        val body = response.body()
        return if (!response.isSuccessful || body == null) {
            Result.Error(
                Exception(
                    "Invalid data/failure"
                )
            )
        } else {
            // group_code and chat_name are asserted non-null, so a body missing either throws
            // NullPointerException out of this call instead of returning Error. The avatar is
            // group_avatar_url unless that is null or empty, in which case chat_avatar_url is
            // used. The creator name is null when there is no creator.
            return Result.Success(
                GroupCodeToRoom(
                    body.success,
                    body.room_id,
                    body.chat_room.group_code!!,
                    body.has_joined,
                    if (!body.chat_room.group_avatar_url.isNullOrEmpty()) body.chat_room.group_avatar_url else body.chat_room.chat_avatar_url,
                    body.chat_room.chat_name!!,
                    body.chat_room.creator?.fullname,
                    body.chat_room.group_description
                )
            )
        }
    }

    override suspend fun joinRoomByGroupCode(code: String): Result<ErrorResponse> {
        // The body is returned as it is. Only a non-successful HTTP status or a null body gives
        // Error.
        val response = chatApi.joinCodeToRoomId(user.access_token, code)
        val body = response.body()
        return if (!response.isSuccessful || body == null) {
            Result.Error(
                Exception(
                    "Invalid data/failure"
                )
            )
        } else {
            return Result.Success(body)
        }
    }

    override suspend fun getChannelChatroom(username: String): Result<Channel> {
        // The channel is looked up by username and mapped by channelResponseToModel. A null
        // chatRoom.id in the body throws there.
        val response = chatApi.getChannelChatRoom(
            user.access_token,
            username
        )

        val body = response.body()
        return if (!response.isSuccessful || body == null) {
            Result.Error(
                Exception(
                    "Invalid data/failure"
                )
            )
        } else {
            return Result.Success(channelResponseToModel(body))
        }
    }

    override suspend fun joinChannel(
        creatorUserId: Long,
        peldavikChatroomUniqueId: String
    ): Result<ErrorResponse> {
        // As with the other calls, the body is passed through unchanged, and only a non-successful
        // status or a null body gives Error.
        val response = chatApi.joinChannel(
            user.access_token,
            creatorUserId,
            peldavikChatroomUniqueId
        )

        val body = response.body()
        return if (!response.isSuccessful || body == null) {
            Result.Error(
                Exception(
                    "Invalid data/failure"
                )
            )
        } else {
            return Result.Success(body)
        }
    }

    override suspend fun leaveChannel(peldavikRoomId: Long): Result<ErrorResponse> {
        // peldavikRoomId fills both id parameters of the leaveChannel request.
        val response = chatApi.leaveChannel(
            user.access_token,
            peldavikRoomId, peldavikRoomId
        )

        val body = response.body()
        return if (!response.isSuccessful || body == null) {
            Result.Error(
                Exception(
                    "Invalid data/failure"
                )
            )
        } else {
            return Result.Success(body)
        }
    }


    override suspend fun triggerAutoResponder(
        peldavikEmail: String,
        peldavikRoomId: Long
    ): Result<ErrorResponse> {
        // The backend is asked to trigger the auto responder for this Peldavik email and room. The
        // reply body is returned without inspection.
        val response = chatApi.triggerAutoResponder(
            user.access_token,
            peldavikEmail,
            peldavikRoomId
        )

        val body = response.body()
        return if (!response.isSuccessful || body == null) {
            Result.Error(
                Exception(
                    "Invalid data/failure"
                )
            )
        } else {
            return Result.Success(body)
        }
    }

    override suspend fun postCommentAnonim(
        peldavikRoomId: Long,
        payload: String
    ): Result<ErrorResponse> {
        // The payload string is forwarded as given, with no encryption, unlike sendTextMessage.
        val response = chatApi.postCommentTextAnonim(
            user.access_token,
            peldavikRoomId,
            payload
        )

        val body = response.body()
        return if (!response.isSuccessful || body == null) {
            Result.Error(
                Exception(
                    "Invalid data/failure"
                )
            )
        } else {
            return Result.Success(body)
        }
    }

    /**
     * chatRoom.id is asserted non-null and converted to Long. The creator and additionalInfos
     * become null when absent from the response. The ninth AdditionalInfos argument is always
     * null.
     */
    private fun channelResponseToModel(channelResponse: ChannelResponse): Channel {
        return Channel(
            channelResponse.roomid,
            channelResponse.uniqueId,
            Channel.Chatroom(
                channelResponse.chatRoom.id!!.toLong(),
                channelResponse.chatRoom.peldavikRoomName,
                channelResponse.chatRoom.peldavikRoomId,
                channelResponse.chatRoom.groupAvatarUrl,
                channelResponse.chatRoom.isOfficialChat,
                channelResponse.chatRoom.isPublicChat,
                channelResponse.chatRoom.isChannel,
                channelResponse.chatRoom.chatUsersCount,
                channelResponse.chatRoom.pinnedMessage,
                channelResponse.chatRoom.groupCode,
                channelResponse.chatRoom.inviteLink,
                channelResponse.chatRoom.groupDescription,
                if (channelResponse.chatRoom.creator != null) Creator(
                    channelResponse.chatRoom.creator!!.id,
                    channelResponse.chatRoom.creator!!.fullname,
                    channelResponse.chatRoom.creator!!.email,
                    channelResponse.chatRoom.creator!!.avatarUrl,
                    channelResponse.chatRoom.creator!!.peldavikEmail,
                    channelResponse.chatRoom.creator!!.description
                ) else null,
                channelResponse.chatRoom.chatName,
                channelResponse.chatRoom.chatAvatarUrl,
                if (channelResponse.chatRoom.additionalInfos != null) AdditionalInfos(
                    channelResponse.chatRoom.additionalInfos!!.autoStarter,
                    channelResponse.chatRoom.additionalInfos!!.autoResponder,
                    channelResponse.chatRoom.additionalInfos!!.categoryAs,
                    channelResponse.chatRoom.additionalInfos!!.inviteUrl,
                    channelResponse.chatRoom.additionalInfos!!.microsite,
                    channelResponse.chatRoom.additionalInfos!!.tag,
                    channelResponse.chatRoom.additionalInfos!!.username,
                    channelResponse.chatRoom.additionalInfos!!.views,
                    null,
                    channelResponse.chatRoom.additionalInfos!!.subscriber
                ) else null
            ),
            channelResponse.hasJoined
        )
    }

    /**
     * The local store is tried first. Up to 40 comments older than peldavikComment are filtered,
     * sorted, given reply sender names and checked with isValidOlderComments. Only when that check
     * fails are up to 20 comments fetched from the server before peldavikComment.id. Those are
     * combined with the local list by OlderCommentsNetworkMapper.
     */
    override fun loadOlderCommentThan(
        room: PeldavikChatRoom,
        peldavikComment: PeldavikComment,
        onSuccess: Action<List<PeldavikComment>>,
        onError: Action<Throwable>
    ) {
        // Up to 40 stored comments older than peldavikComment are requested from the data store
        // for this room.
        PeldavikCore.getDataStore()
            .getObservableOlderCommentsThan(peldavikComment, room.id, 40)
            .flatMap(LoadOlderCommentThanMapper)
            .filter (LoadOlderCommentThanNotNewer<PeldavikComment, Any>(peldavikComment))
            .toSortedList(commentComparator)
            .map(LoadOlderCommentThanLimiter)
            .doOnNext { comments ->
                updateRepliedSender(
                    room, comments
                )
            }
            .flatMap { comments ->
                if (isValidOlderComments(comments, peldavikComment)) {
                    // When the chain check passes, the local comments are sorted again and
                    // delivered without any network call.
                    Observable.from(comments)
                        .toSortedList(commentComparator)
                } else {
                    // Network comments are not passed through updateRepliedSender. Only the local
                    // list had its reply sender names filled in before being appended.
                    getCommentsFromNetwork(room, peldavikComment.id)
                        .map { it.toMutableList() }.map(AppendLocalComments<PeldavikComment, Any>(comments))
                }
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LoadOlderCommentThanSuccess<PeldavikComment>(onSuccess), LoadOlderCommentThanError<Throwable>(onError)
            )
    }

    private fun updateRepliedSender(
        room: PeldavikChatRoom, comments: List<PeldavikComment>
    ) {
        // For each REPLY comment with a replyTo, the first room member whose email equals the
        // quoted comment's senderEmail supplies the sender name. Replies to someone who is not a
        // member keep their name.
        for (comment in comments) {
            if (comment.type == PeldavikComment.Type.REPLY) {
                val reply = comment.replyTo
                if (reply != null) {
                    for (member in room.member) {
                        if (reply!!.senderEmail == member.email) {
                            reply.sender = member.username
                            // The renamed reply is set back on the comment, so the change holds
                            // even if replyTo returns a copy.
                            comment.replyTo = reply
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Decides whether the locally stored older comments can be shown without a network fetch. The
     * list is newest first, so each comment's commentBeforeId must equal the id of the next one.
     * With lastPeldavikComment.commentBeforeId = 9, ids [9, 8, 7] with commentBeforeIds [8, 7, 6]
     * form a chain and contain 9, so the result is true. Ids [9, 7] break at 9 → 8 and give false.
     */
    private fun isValidOlderComments(
        peldavikComments: List<PeldavikComment>,
        lastPeldavikComment: PeldavikComment
    ): Boolean {
        if (peldavikComments.isEmpty()) {
            return false
        }

        var contain = false
        val validPeldavikComments: List<PeldavikComment> = cleanFailedComments(peldavikComments)
        // contain starts true when no comment survives cleaning or when lastPeldavikComment has id
        // -1, so the chain check alone then decides. If every comment had id -1, the loop below is
        // empty and the result is true.
        if (validPeldavikComments.size <= 0 || lastPeldavikComment.id == -1L) {
            contain = true
        }
        if (validPeldavikComments.size == 1) {
            // A single comment passes only when it is the room's first comment (commentBeforeId 0)
            // and it is exactly the one before lastPeldavikComment.
            return validPeldavikComments[0].commentBeforeId == 0L && lastPeldavikComment.commentBeforeId == validPeldavikComments[0].id
        } else {
            // i runs from 0 to size - 2, so each comment is paired with the one after it. For
            // three comments that is i = 0 and 1. The first broken link returns false at once.
            for (i in 0..validPeldavikComments.size - 2) {
                if (!contain && validPeldavikComments[i].id == lastPeldavikComment.commentBeforeId) {
                    contain = true
                }
                if (validPeldavikComments[i].commentBeforeId != validPeldavikComments[i + 1].id) {
                    return false
                }
            }
        }
        return contain
    }


    /**
     * Comments with id -1 are dropped and the rest keep their order. An empty input gives an empty
     * list.
     */
    private fun cleanFailedComments(peldavikComments: List<PeldavikComment>): List<PeldavikComment> {
        val validPeldavikComments: MutableList<PeldavikComment> = ArrayList()
        for (peldavikComment in peldavikComments) {
            if (peldavikComment.id != -1L) {
                validPeldavikComments.add(peldavikComment)
            }
        }
        return validPeldavikComments
    }

    /**
     * Each fetched comment gets its sender renamed from contacts, its roomId set to room.id and
     * &lt;/&gt; unescaped. It is stored before the list is sorted.
     */
    private fun getCommentsFromNetwork(
        room: PeldavikChatRoom,
        lastCommentId: Long
    ): Observable<List<PeldavikComment>> {
        // Up to 20 earlier messages are requested before lastCommentId. Each emitted comment is
        // changed and stored by doOnNext before toSortedList collects them.
        return PeldavikApi.getInstance()
            .getPreviousMessagesById(room.id, 20, lastCommentId).doOnNext { comment ->
                val contact = contactDao.searchContactByPeldavikEmail(comment.senderEmail)
                if (contact != null) {
                    comment.sender = contact.fullname
                    comment.extras.put("is_contact", true)
                }
                comment.roomId = room.id
                comment.message = replaceSpecialChars(comment.message)
                PeldavikCore.getDataStore().addOrUpdate(comment)
            }
            .toSortedList(commentComparator)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Only &lt; and &gt; are unescaped; other entities such as &amp; stay as they are. For
     * example, "a &lt;b&gt;" becomes "a <b>". Any exception inside yields an empty string.
     */
    fun replaceSpecialChars(message: String): String {
        return try {
            // Neither pattern contains regex metacharacters, so toRegex matches them literally.
            // &lt; is replaced first, then &gt;.
            message.replace("&lt;".toRegex(), "<").replace("&gt;".toRegex(), ">")
        } catch (e: Exception) {
            ""
        }
    }

    override suspend fun pinChat(comment: PeldavikComment): Flow<PeldavikComment> {
        // The body carries access_token, peldavik_room_id and the message_object built by
        // peldavikCommentToJson. That JSON is built when pinChat is called, so a senderEmail
        // without an underscore throws from pinChat itself, not from the Flow.
        val accessToken = user.access_token
        val forwardChatPayload = JsonObject()
        forwardChatPayload.addProperty("access_token", accessToken)
        forwardChatPayload.addProperty("peldavik_room_id", comment.roomId)
        forwardChatPayload.add("message_object", peldavikCommentToJson(comment))
        return flow {
            val response = chatApi.pinChat(forwardChatPayload)
            // The input comment is emitted once the call returns. Nothing is stored locally.
            emit(comment)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * A successful call without a pinned message_object gives the same Error as a failed call. The
     * message is rebuilt as a PeldavikComment, with payload and extras re-serialized through Gson.
     */
    override suspend fun getPinChatList(roomId: Long): Result<PeldavikComment> {
        val response = chatApi.getPinChat(user.access_token, roomId)
        val body = response.body()
        return if (!response.isSuccessful)
            Result.Error(exception = Exception("Gagal mengambil pesan disematkan"))
        else {
            if (body?.data?.message_object != null) {
                // generateMessage starts the comment from roomId and the message text. The fields
                // below then overwrite its id, links, sender, avatar, deletion flag, payload and
                // extras with the server values.
                val message = PeldavikComment.generateMessage(
                    roomId,
                    body.data.message_object.message
                )
                message.id = body.data.message_object.id
                message.commentBeforeId = body.data.message_object.comment_before_id
                message.senderEmail = body.data.message_object.email
                message.setDeleted(body.data.message_object.is_deleted)
                message.roomAvatar = body.data.message_object.room_avatar
                message.roomName = body.data.message_object.room_name
                message.sender = body.data.message_object.username_as
                message.senderAvatar = body.data.message_object.user_avatar_url
                message.extraPayload = Gson().toJson(body.data.message_object.payload)
                message.extras = JSONObject(Gson().toJson(body.data.message_object.extras))
                Result.Success(message)
            } else {
                Result.Error(exception = Exception("Gagal mengambil pesan disematkan"))
            }
        }


    }

    override suspend fun deletePinChat(roomId: Long): Result<ApiResponse> {
        val accessToken = user.access_token
        val forwardChatPayload = JsonObject()
        forwardChatPayload.addProperty("access_token", accessToken)
        forwardChatPayload.addProperty("peldavik_room_id", roomId)
        val response = chatApi.deletePinChat(forwardChatPayload)
        val body = response.body()
        // A successful response with a body gives Success with a true ApiResponse. A successful
        // response without a body gives Success(null). A failure gives ErrorData with a false
        // ApiResponse, not Error.
        return if (response.isSuccessful) {
            if (body != null) Result.Success(ApiResponse(true, "Pesan batal disematkan")) else Result.Success(
                null
            )
        } else Result.ErrorData(ApiResponse(false, "Terjadi kesalahan"))
    }

    /**
     * Builds the message object sent by pinChat. Ids and the comment-before id are sent both as
     * numbers and as strings, and topic ids are fixed at 0.
     */
    private fun peldavikCommentToJson(peldavikComment: PeldavikComment): JsonObject {
        val comment = JsonObject()
        comment.addProperty("username_as", peldavikComment.sender)
        comment.addProperty("username_real", peldavikComment.senderEmail)
        comment.addProperty("comment_before_id", peldavikComment.commentBeforeId)
        comment.addProperty("comment_before_id_str", peldavikComment.commentBeforeId.toString())
        comment.addProperty("disable_link_preview", false)
        comment.addProperty("email", peldavikComment.senderEmail)
        // extras is re-parsed from the JSONObject's string form into a Gson JsonObject, and
        // payload is parsed from the extraPayload string.
        comment.add(
            "extras", Gson().fromJson(
                peldavikComment.extras.toString(), JsonObject::class.java
            )
        )
        comment.addProperty("id", peldavikComment.id)
        comment.addProperty("id_str", peldavikComment.id.toString())
        comment.addProperty("is_deleted", peldavikComment.isDeleted)
        comment.addProperty("is_public_channel", false)
        comment.addProperty("message", peldavikComment.message)
        comment.add(
            "payload", Gson().fromJson(
                peldavikComment.extraPayload, JsonObject::class.java
            )
        )
        comment.addProperty("room_avatar", peldavikComment.roomAvatar)
        comment.addProperty("room_id", peldavikComment.roomId)
        comment.addProperty("room_id_str", peldavikComment.roomId.toString())
        comment.addProperty("room_name", peldavikComment.roomName)
        comment.addProperty("room_type", if (peldavikComment.isGroupMessage) "group" else "single")
        // The integer state goes through peldavikStateToString, so state 1 is sent as "sending".
        comment.addProperty("status", peldavikStateToString(peldavikComment.state))
        // timestamp is Date.toString(). unix_nano_timestamp and unix_timestamp both receive the
        // same millisecond value, time.time.
        comment.addProperty("timestamp", peldavikComment.time.toString())
        comment.addProperty("topic_id", 0)
        comment.addProperty("topic_id_str", "0")
        comment.addProperty("type", peldavikComment.rawType)
        comment.addProperty("unique_temp_id", peldavikComment.uniqueId)
        comment.addProperty("unix_nano_timestamp", peldavikComment.time.time)
        comment.addProperty("unix_timestamp", peldavikComment.time.time)
        comment.addProperty("user_avatar_url", peldavikComment.senderAvatar)
        comment.add("user_extras", JsonObject())
        // user_id is the second "_"-separated piece of senderEmail. For example, a_12_b gives 12.
        // No underscore throws IndexOutOfBoundsException, and a non-numeric piece throws
        // NumberFormatException.
        comment.addProperty(
            "user_id", peldavikComment.senderEmail.split("_")[1].toLong()
        )
        comment.addProperty(
            "user_id_str", peldavikComment.senderEmail.split("_")[1]
        )
        comment.addProperty("username", peldavikComment.sender)
        return comment
    }

    override fun sendTextMessage(
        roomId: Long,
        peldavikComment: PeldavikComment,
        onNext: Action<PeldavikComment>,
        onError: Action<Throwable>,
        onSuccess: Action<PeldavikComment>,
        onFailed: Action<PeldavikComment>
    ): Subscription {
        // The comment is encrypted with ChCrypto.aesEncrypt before sending, and AddOrUpdateComment
        // receives the comment passed in. onNext and onError handlers sit before observeOn and run
        // on the io thread. onSuccess and onFailed run on the main thread. The returned
        // Subscription lets the caller cancel the send.
        return PeldavikApi.getInstance()
            .sendMessage(ChCrypto.aesEncrypt(peldavikComment))
            .doOnSubscribe(AddOrUpdateComment(peldavikComment))
            .doOnNext(SendTextMessageNext<PeldavikComment>(onNext))
            .doOnError(SendTextMessageError<Throwable>(onError))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SendTextMessageSuccess<PeldavikComment>(roomId, onSuccess),
                SendTextMessageFailed<PeldavikComment>(peldavikComment, roomId, onFailed)
            )
    }

    override fun sendLinkMessage(
        roomId: Long,
        peldavikComment: PeldavikComment,
        onNext: Action<PeldavikComment>,
        onError: Action<Throwable>,
        onSuccess: Action<PeldavikComment>,
        onFailed: Action<PeldavikComment>
    ): Subscription {
        TODO("Not yet implemented")
    }

    override suspend fun loadCommentsBefore(
        roomId: Long,
        lastCommentId: Long,
        after: Boolean,
        limit: Int
    ): Flow<JsonElement> {
        // Each collection makes one getComments request on Dispatchers.IO and emits the raw
        // JsonElement without parsing it.
        return flow {
            val response =
                peldavikApi.getComments(roomId, lastCommentId, false, limit)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    private fun peldavikStateToString(state: Int): String {
        // The states -1 to 4 map to fixed strings. For example, 2 gives "on_peldavik" and 4 gives
        // "read". Any other value gives an empty string.
        when (state) {
            -1 -> return "failed"
            0 -> return "pending"
            1 -> return "sending"
            2 -> return "on_peldavik"
            3 -> return "delivered"
            4 -> return "read"
            else -> return ""
        }
    }
}
