/*
 * Processes a loaded room-and-comments pair. Room members are matched against saved contacts, the
 * room is stored and reported, and every loaded comment is decrypted into the local store. When
 * getFromRemote is true, the comments are enriched and returned directly. Otherwise they are read
 * back from local storage and delivered through RoomWithCommentsSuccessHandler or
 * RoomWithCommentsErrorHandler, which call this object's public comments and onError.
 */
package id.jalvevio.data.repositories

import androidx.core.util.Pair
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.domain.utils.Action
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.util.Collections

class RoomWithCommentsHandler(
    private val repository: ChatRepositoryImpl,
    private val chatRoom: Action<PeldavikChatRoom>,
    private val getFromRemote: Boolean,
    val comments: Action<List<PeldavikComment>>,
    private val room: PeldavikChatRoom,
    private val count: Int,
    val onError: Action<Throwable>
) : Action1<Pair<PeldavikChatRoom?, List<PeldavikComment>?>?> {
    override fun call(t: Pair<PeldavikChatRoom?, List<PeldavikComment>?>?) {
        // The room and the comments are each optional; a null pair, or a null half, just skips
        // that part.
        t?.first?.let { peldavikRoom ->
            for (m in peldavikRoom.member) {
                val contact = repository.contactDao
                    .searchContactByPeldavikEmail(m.email)
                // A member who has a contact gets the contact's full name and an is_contact extra;
                // other members keep their names.
                if (null != contact) {
                    m.username = contact.fullname
                    m.extras.put("is_contact", true)
                    // In a private chat the room takes the other member's contact name
                    if (!peldavikRoom.isGroup) {
                        if (m.email != repository.user?.peldavik_email) peldavikRoom.name =
                            contact.fullname
                    }
                }
            }

            // The room is saved with the replaced names before chatRoom receives it.
            PeldavikCore.getDataStore().addOrUpdate(peldavikRoom)
            chatRoom.call(peldavikRoom)
        }

        // This runs in both modes, so the local reload in the else branch can find these comments
        // in the store.
        t?.second?.let { loadedComments ->
            for (comment in loadedComments) {
                val decrypted = ChCrypto.aesDecrypt(comment)
                PeldavikCore.getDataStore().addOrUpdate(decrypted)
            }
        }

        if (getFromRemote) {
            t?.second?.let { loadedComments ->
                Collections.sort(loadedComments, CommentTimeComparator)
                val result = mutableListOf<PeldavikComment>()
                for (comment in loadedComments) {
                    val decrypted = ChCrypto.aesDecrypt(comment)
                    val contact = repository.contactDao
                        .searchContactByPeldavikEmail(decrypted.senderEmail)
                    if (null != contact) {
                        decrypted.sender = contact.fullname
                        decrypted.userExtras.put("is_contact", true)
                    }
                    decrypted.message =
                        repository.replaceSpecialChars(decrypted.message)
                    PeldavikCore.getDataStore().addOrUpdate(decrypted)
                    result.add(decrypted)
                }
                comments.call(result)
            }
        } else {
            // Reads comments back through getLocalComments with count on an IO thread and delivers
            // them on the Android main thread.
            repository.getLocalComments(room, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    RoomWithCommentsSuccessHandler(this),
                    RoomWithCommentsErrorHandler(this)
                )
        }
    }
}
