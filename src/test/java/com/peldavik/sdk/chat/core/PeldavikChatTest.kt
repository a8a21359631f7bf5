package com.peldavik.sdk.chat.core

import android.app.Application
import android.os.Looper
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi
import com.peldavik.sdk.chat.core.event.PeldavikChatRoomEvent
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.AppRoutes
import stubserver.State
import stubserver.StubServer

/** Two accounts signing in one after the other on one device, talking through the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeldavikChatTest {
    private lateinit var server: StubServer
    private lateinit var ana: State.User
    private lateinit var budi: State.User
    private val events = mutableListOf<Any>()

    @Subscribe fun on(e: PeldavikCommentReceivedEvent) { events += e }
    @Subscribe fun on(e: PeldavikChatRoomEvent) { events += e }

    @Before fun start() {
        server = StubServer.start(0)
        System.setProperty("jalvevio.server", server.baseUrl())
        ana = AppRoutes.addUser(server.state, "08130001", "Ana")
        budi = AppRoutes.addUser(server.state, "08130002", "Budi")
        PeldavikCore.setup(RuntimeEnvironment.getApplication(), "app")
        EventBus.getDefault().register(this)
    }

    @After fun stop() {
        EventBus.getDefault().unregister(this)
        PeldavikCore.clearUser()
        server.stop()
        System.clearProperty("jalvevio.server")
    }

    private fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Signs out whoever is signed in and signs in [user] with the identity token from the app's sign-in. */
    private fun signIn(user: State.User) {
        PeldavikCore.clearUser()
        PeldavikCore.setUserWithIdentityToken(user.token, object : PeldavikCore.SetUserListener {
            override fun onSuccess(peldavikAccount: PeldavikAccount) {}
            override fun onError(throwable: Throwable) { throw throwable }
        })
        await("sign-in of ${user.name}") { PeldavikCore.getPeldavikAccount()?.email == user.email }
    }

    /** Ana opens the room with Budi and sends him a text. */
    private fun anaSends(text: String): Pair<PeldavikChatRoom, PeldavikComment> {
        signIn(ana)
        val room = PeldavikApi.getInstance().chatUser(budi.email, null).toBlocking().first()
        return room to PeldavikApi.getInstance().sendMessage(PeldavikComment.generateMessage(room.id, text)).toBlocking().first()
    }

    @Test fun commentArrivesInTheOtherAccountsStore() {
        val (room, sent) = anaSends("halo Budi")
        signIn(budi)
        await("the comment in Budi's store") { PeldavikCore.getDataStore().getComments(room.id).any { it.id == sent.id } }
        await("the received event") { events.any { it is PeldavikCommentReceivedEvent && it.peldavikComment.message == "halo Budi" } }
        assertEquals(ana.email, PeldavikCore.getDataStore().getComment(sent.uniqueId).senderEmail)
    }

    @Test fun readByReceiverReachesSender() {
        val (room, sent) = anaSends("sudah baca?")
        signIn(budi)
        PeldavikPusherApi.getInstance().markAsRead(room.id, sent.id)
        await("Budi's read mark on the server") { server.state.lastRead["${room.id}:${budi.email}"] == sent.id }
        signIn(ana)
        await("the read event") {
            events.any { it is PeldavikChatRoomEvent && it.event == PeldavikChatRoomEvent.Event.READ && it.commentId == sent.id && it.user == budi.email }
        }
        val loaded = PeldavikApi.getInstance().getPreviousMessagesById(room.id, 20, 0).toBlocking().first()
        assertEquals(PeldavikComment.STATE_READ, loaded.state)
    }

    @Test fun failedCommentIsResentWhenServerComesBack() {
        signIn(ana)
        val room = PeldavikApi.getInstance().chatUser(budi.email, null).toBlocking().first()
        val port = server.port()
        server.stop()
        val comment = PeldavikComment.generateMessage(room.id, "nanti terkirim")
        assertTrue(runCatching { PeldavikApi.getInstance().sendMessage(comment).toBlocking().first() }.isFailure)
        assertEquals(PeldavikComment.STATE_PENDING, PeldavikCore.getDataStore().getComment(comment.uniqueId).state)
        server.listen(port)
        await("the resent comment on the server") { server.state.comments.any { it.uniqueId == comment.uniqueId } }
        await("the sent copy in the store") { PeldavikCore.getDataStore().getComment(comment.uniqueId).id > 0 }
        assertEquals(1, server.state.comments.count { it.message == "nanti terkirim" })
    }
}
