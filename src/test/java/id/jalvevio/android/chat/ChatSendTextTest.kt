package id.jalvevio.android.chat

import android.os.Looper
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.android.ui.main.ChatViewModel
import id.jalvevio.data.di.networkingModule
import id.jalvevio.data.repositories.ChatRepositoryImpl
import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.domain.di.utilsModule
import id.jalvevio.domain.usecases.chat.SendMessageUseCaseImpl
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.fail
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
import stubserver.StubServer
import java.lang.reflect.Proxy

/** Ana sends Budi a text from the chat room's view model: the server keeps it encrypted, the room shows it decrypted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatSendTextTest {
    private val server = StubServer.start(0)

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T

    @After fun stop() {
        stopKoin(); PeldavikCore.clearUser(); server.stop(); System.clearProperty("jalvevio.server")
    }

    private fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test fun sendsATextStoredEncryptedAndShownDecrypted() {
        System.setProperty("jalvevio.server", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val ana = AppRoutes.addUser(server.state, "08130001", "Ana")
        val budi = AppRoutes.addUser(server.state, "08130002", "Budi")
        PeldavikCore.setup(app, "app")
        PeldavikCore.setUserWithIdentityToken(ana.token, object : PeldavikCore.SetUserListener {
            override fun onSuccess(peldavikAccount: PeldavikAccount) {}
            override fun onError(throwable: Throwable) { throw throwable }
        })
        await("sign-in") { PeldavikCore.getPeldavikAccount()?.email == ana.email }
        val room = PeldavikApi.getInstance().chatUser(budi.email, null).toBlocking().first()

        val koin = startKoin { androidContext(app); modules(listOf(utilsModule, networkingModule)) }.koin
        val repository = ChatRepositoryImpl(koin.get(), koin.get(named("peldavik")), unused(), unused(), unused(),
            unused(), unused(), app, AppPrefs(app))
        val vm = ChatViewModel(unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(),
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(),
            SendMessageUseCaseImpl(repository), unused(), unused(), unused(), unused())

        vm.sendComment(room, PeldavikComment.generateMessage(room.id, "apa kabar"))

        await("the sent comment") { vm.onSuccessSendComment.value != null }
        assertEquals("apa kabar", vm.onSuccessSendComment.value!!.message)
        val stored = server.state.comments.last { it.roomId == room.id }
        assertNotEquals("apa kabar", stored.message)
        assertEquals("apa kabar", ChCrypto.aesDecrypt(stored.message, room.id))
    }
}
