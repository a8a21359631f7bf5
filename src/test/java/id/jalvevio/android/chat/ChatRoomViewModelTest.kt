/*
 * Drives ChatViewModel through a chat room's actions against the local StubServer and the
 * PeldavikCore SDK under Robolectric. Those actions are sending, replying, bot postbacks,
 * deleting, clearing, pinning, blocking and loading. openRoom runs before each test: it registers
 * two users on the server, signs the first one into the SDK, and opens a one-to-one room with the
 * second. It then builds the view model over a real ChatRepositoryImpl with only the use cases the
 * tests reach; every other dependency is a proxy that fails when used. Results come back
 * asynchronously through the view model's LiveData, so tests poll them with await and then compare
 * against the server's State. stop must undo Koin, the SDK user and the server after every test,
 * because all three are process-wide.
 */
package id.jalvevio.android.chat

import android.os.Looper
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.android.ui.chat.contact_info.ContactInfoViewModel
import id.jalvevio.android.ui.main.ChatViewModel
import id.jalvevio.data.di.networkingModule
import id.jalvevio.data.local.dao.ContactDao
import id.jalvevio.data.repositories.ChatRepositoryImpl
import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.domain.di.utilsModule
import id.jalvevio.domain.usecases.chat.DeletePinChatUseCaseImpl
import id.jalvevio.domain.usecases.chat.GetPinChatListUseCaseImpl
import id.jalvevio.domain.usecases.chat.LoadCommentsUseCaseImpl
import id.jalvevio.domain.usecases.chat.PinChatUseCaseImpl
import id.jalvevio.domain.usecases.chat.SendMessageUseCaseImpl
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.AppRoutes
import stubserver.State
import stubserver.StubServer
import java.lang.reflect.Proxy

/**
 * The chat room's jobs through its view model (ChatViewModel with the app's use cases and
 * ChatRepositoryImpl), Ana writing to Budi against the stand-in server and chat SDK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatRoomViewModelTest {
    /**
     * The server runs for the whole test instance; openRoom publishes its baseUrl() as the
     * jalvevio.server system property, and stop clears it.
     */
    private val server = StubServer.start(0)
    private lateinit var ana: State.User
    private lateinit var budi: State.User
    private lateinit var room: PeldavikChatRoom
    private lateinit var vm: ChatViewModel

    /**
     * Builds a dynamic proxy for any interface T whose every call throws
     * UnsupportedOperationException carrying the method's name. A test that reaches a collaborator
     * it did not wire therefore fails and names the missing method, instead of running on with a
     * silent default.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T

    /** A contact book with no saved contacts: every look-up answers null. */
    private fun noContacts(): ContactDao = Proxy.newProxyInstance(ContactDao::class.java.classLoader, arrayOf(ContactDao::class.java)) { _, _, _ -> null } as ContactDao

    /**
     * Polls check until it passes or 15 seconds have gone by, then fails with the given
     * description. Each round idles Robolectric's main looper, so LiveData values and callbacks
     * posted to the main thread get to run, and then sleeps 20 ms. That allows roughly 750 rounds
     * before the deadline.
     */
    private fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The order matters. The server URL property is set before startKoin builds the networking
     * module, and the SDK must be set up and the first user signed in before chatUser can open a
     * room with the second user.
     */
    @Before fun openRoom() {
        System.setProperty("jalvevio.server", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        ana = AppRoutes.addUser(server.state, "08130001", "Ana")
        budi = AppRoutes.addUser(server.state, "08130002", "Budi")
        PeldavikCore.setup(app, "app")
        signIn(ana)
        // toBlocking().first() waits for the SDK's observable, so the room exists on the server
        // before any test uses it.
        room = PeldavikApi.getInstance().chatUser(budi.email, null).toBlocking().first()

        // The repository reads the signed-in user from these prefs: a JSON object under "user"
        // whose access_token is the first user's token.
        val prefs = AppPrefs(app).apply { setValue("user", JSONObject().put("access_token", ana.token).toString()) }
        val koin = startKoin { androidContext(app); modules(listOf(utilsModule, networkingModule)) }.koin
        // koin.get(named("peldavik")) selects the binding registered under that qualifier.
        // noContacts() stands in for ContactDao, so every contact look-up returns null and no test
        // depends on saved contacts.
        val repository = ChatRepositoryImpl(koin.get(), koin.get(named("peldavik")), unused(), unused(), unused(),
            noContacts(), unused(), app, prefs)
        // The real use cases are LoadComments, PinChat, GetPinChatList, DeletePinChat and
        // SendMessage, all over the one repository. Every other constructor argument is an
        // unused() proxy.
        vm = ChatViewModel(filebox = unused(), pinChatRoom = unused(), deletePinChatRoom = unused(), roomDao = unused(),
            pinRoomDao = unused(), mutedRoomDao = unused(), commentUpdate = unused(), loadCommentsUseCase = LoadCommentsUseCaseImpl(repository),
            loadCommentsLocalUseCase = unused(), triggerAutoResponderUseCase = unused(), wallpaperDao = unused(),
            sendFileMessageUseCase = unused(), loadOlderCommentUseCase = unused(), sendLinkMessageUseCase = unused(),
            pinChatUseCase = PinChatUseCaseImpl(repository), getPinChatUseCase = GetPinChatListUseCaseImpl(repository),
            deletePinChatUseCase = DeletePinChatUseCaseImpl(repository), sendMessageUseCase = SendMessageUseCaseImpl(repository),
            deleteFileManager = unused(), loadCommentsBefore = unused(), createRoomUseCase = unused(), chatUseCase = unused())
    }

    /**
     * Clears the current SDK user first, so the await below cannot pass on an account left over
     * from an earlier sign-in. It then waits until the SDK's account email matches the user being
     * signed in.
     */
    private fun signIn(user: State.User) {
        PeldavikCore.clearUser()
        PeldavikCore.setUserWithIdentityToken(user.token, object : PeldavikCore.SetUserListener {
            override fun onSuccess(peldavikAccount: PeldavikAccount) {}
            // An error from the SDK is rethrown from the listener instead of being ignored.
            override fun onError(throwable: Throwable) { throw throwable }
        })
        await("sign-in of ${user.name}") { PeldavikCore.getPeldavikAccount()?.email == user.email }
    }

    /**
     * stopKoin lets the next test call startKoin again. Clearing the SDK user and the system
     * property keeps this test's sign-in and server URL from leaking into the next one.
     */
    @After fun stop() {
        stopKoin(); PeldavikCore.clearUser(); server.stop(); System.clearProperty("jalvevio.server")
    }

    /** Sends [comment] from the room and returns it as the room shows it once the server took it. */
    private fun send(comment: PeldavikComment): PeldavikComment {
        // Resets the LiveData first, so the await below waits for this send's result and not the
        // previous one.
        vm.onSuccessSendComment.value = null
        vm.sendComment(room, comment)
        await("the sent comment") { vm.onSuccessSendComment.value != null }
        return vm.onSuccessSendComment.value!!
    }

    /**
     * single fails the test if the server holds no comment, or more than one, with that uniqueId.
     */
    private fun stored(uniqueId: String) = server.state.comments.single { it.uniqueId == uniqueId }

    /**
     * The server holds ciphertext, not the typed text, while the view model reports the plain
     * text. Decrypting the stored message with ChCrypto.aesDecrypt, keyed by the room id, gives
     * back the original.
     */
    @Test fun sendsATextStoredEncryptedAndShownDecrypted() {
        val sent = send(PeldavikComment.generateMessage(room.id, "apa kabar"))
        assertEquals("apa kabar", sent.message)
        assertNotEquals("apa kabar", stored(sent.uniqueId).message)
        assertEquals("apa kabar", ChCrypto.aesDecrypt(stored(sent.uniqueId).message, room.id))
    }

    /**
     * A reply goes to the server as type "reply", and its JSON payload names the earlier comment
     * by its server id under replied_comment_id.
     */
    @Test fun repliesToAMessage() {
        val first = send(PeldavikComment.generateMessage(room.id, "makan?"))
        val reply = send(PeldavikComment.generateReplyMessage(room.id, "ayo", first))
        assertEquals("reply", stored(reply.uniqueId).type)
        assertEquals(first.id, JSONObject(stored(reply.uniqueId).payload).getLong("replied_comment_id"))
    }

    /**
     * Posts the label "Ya" with a JSON payload; the server must then hold exactly one
     * button_postback_response whose payload carries answer = yes.
     */
    @Test fun aBotButtonPostsBack() {
        vm.sendCommentPostBack(room, "Ya", "{\"answer\":\"yes\"}")
        await("the postback") { server.state.comments.any { it.type == "button_postback_response" } }
        val postback = server.state.comments.single { it.type == "button_postback_response" }
        assertEquals("yes", JSONObject(postback.payload).getString("answer"))
    }

    /**
     * Deletion is seen twice: in onCommentDeleted, which lists the deleted comments by uniqueId,
     * and in the server's deleted flag.
     */
    @Test fun deletesAMessage() {
        val sent = send(PeldavikComment.generateMessage(room.id, "salah kirim"))
        vm.deleteComment(sent, null)
        await("the deletion") { vm.onCommentDeleted.value?.any { it.uniqueId == sent.uniqueId } == true }
        assertTrue(stored(sent.uniqueId).deleted)
    }

    /** The server can't be reached during a multi-delete: the queue goes on and reports every comment it handled. */
    @Test fun multiDeleteGoesOnWhenTheServerFails() {
        val first = send(PeldavikComment.generateMessage(room.id, "satu"))
        val second = send(PeldavikComment.generateMessage(room.id, "dua"))
        // Stops the server after both sends have landed, so every delete call below meets an
        // unreachable server.
        server.stop()
        // What multipleDeleteChat does with the screen's selection of the two.
        vm.pendingDelete.addAll(listOf(first, second))
        // Deleting one comment with both comments queued in pendingDelete must still report both
        // uniqueIds in onCommentDeleted, even though every server call fails.
        vm.deleteComment(first, null)
        await("the deletions") { vm.onCommentDeleted.value?.map { it.uniqueId }?.toSet() == setOf(first.uniqueId, second.uniqueId) }
    }

    /**
     * The server records a cleared room in clearedUpTo under the key "<roomId>:<email of the user
     * who cleared it>".
     */
    @Test fun clearsTheChat() {
        send(PeldavikComment.generateMessage(room.id, "satu"))
        vm.clearChatRoom(room, null)
        await("the cleared room") { vm.roomCleared.value == true }
        assertTrue(server.state.clearedUpTo.containsKey(room.id.toString() + ":" + ana.email))
    }

    /**
     * pinChatSuccess turns true after a pin and false after the unpin. In between, getPinChat
     * fills pinChatComment for the pin bar.
     */
    @Test fun pinsAndUnpinsAMessage() {
        val sent = send(PeldavikComment.generateMessage(room.id, "penting"))
        vm.pinChat(sent)
        await("the pin") { vm.pinChatSuccess.value == true }
        assertEquals(sent.uniqueId, vm.pinnedChat.value!!.uniqueId)
        vm.getPinChat(room.id)
        await("the pin bar's comment") { vm.pinChatComment.value != null }
        vm.deletePinChat(room.id)
        await("the unpin") { vm.pinChatSuccess.value == false }
    }

    /**
     * ContactInfoViewModel gets a fresh AppPrefs on the same application, plus proxies for the
     * rest. The server records a block as "<blocker email>:<blocked email>".
     */
    @Test fun blocksTheContactFromContactInfo() {
        val contactInfo = ContactInfoViewModel(unused(), AppPrefs(RuntimeEnvironment.getApplication()), unused(), unused(), unused())
        contactInfo.blockContact(budi.email)
        await("the block") { contactInfo.contactBlocked.value == true }
        assertTrue(server.state.blocks.contains(ana.email + ":" + budi.email))
    }

    /**
     * The second user sends directly through PeldavikApi, with the comment encrypted by
     * ChCrypto.aesEncrypt, so it is stored like the app's own sends. The first user then signs
     * back in, and loadComments(room, 20) must show the decrypted text in commentList.
     */
    @Test fun opensTheRoomAndSeesItsMessages() {
        signIn(budi)
        PeldavikApi.getInstance().sendMessage(ChCrypto.aesEncrypt(PeldavikComment.generateMessage(room.id, "halo Ana"))).toBlocking().first()
        signIn(ana)
        vm.loadComments(room, 20)
        await("Budi's message") { vm.commentList.value?.any { it.message == "halo Ana" } == true }
    }
}
