/*
 * Sets up what the data-layer tests share: start() points the app at a StubServer through the
 * jalvevio.server property, sets up the chat SDK and starts the data and domain Koin modules, and
 * stop() undoes all of it. signIn needs start() first, since it writes the user through the
 * Koin-provided AppPrefs before setting the SDK user with the same token. await is the polling
 * loop every wait uses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // internal Koin definitions of the domain module

package id.jalvevio.data

import android.os.Looper
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import id.jalvevio.data.di.databaseModule
import id.jalvevio.data.di.networkingModule
import id.jalvevio.data.di.repositoryModule
import id.jalvevio.data.di.serviceModule
import id.jalvevio.domain.di.interactionModule
import id.jalvevio.domain.di.utilsModule
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import org.junit.Assert.fail
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.State
import stubserver.StubServer

/** The stand-in server, the chat SDK stand-in and App's data and domain Koin modules, with the real Room database. */
class ChatKoinKit {
    /**
     * Started when the kit is constructed, so baseUrl() is ready by the time start() sets the
     * property.
     */
    val server: StubServer = StubServer.start(0)
    /**
     * Set only by start(); calling signIn before start() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var koin: Koin

    fun start(): ChatKoinKit {
        System.setProperty("jalvevio.server", server.baseUrl())
        PeldavikCore.setup(RuntimeEnvironment.getApplication(), "app")
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(utilsModule, networkingModule, repositoryModule, databaseModule, serviceModule, interactionModule))
        }.koin
        return this
    }

    fun stop() {
        // Koin stops first, then the SDK user is cleared, the server stops and the property is
        // removed, so the next test's start() begins with none of them set.
        stopKoin()
        PeldavikCore.clearUser()
        server.stop()
        System.clearProperty("jalvevio.server")
    }

    /** Signs the app in as [u]: the "user" pref the repositories read and the chat SDK account. */
    fun signIn(u: State.User) {
        val user = CaUser(u.id, u.token, u.token, u.name, u.phone, null, null, null, false, null, "", null, "", u.email, false)
        koin.get<AppPrefs>().setValue("user", Gson().toJson(user))
        // Clears any earlier SDK user first; otherwise hasSetupUser could already be true and the
        // wait below would end before this user is set.
        PeldavikCore.clearUser()
        PeldavikCore.setUserWithIdentityToken(u.token, object : PeldavikCore.SetUserListener {
            override fun onSuccess(peldavikAccount: PeldavikAccount) {}
            override fun onError(throwable: Throwable) { throw throwable }
        })
        await("sign-in") { PeldavikCore.hasSetupUser() }
    }

    /**
     * Polls every 20 ms for up to 15 seconds, idling the main looper each round so callbacks
     * posted there run. The check comes before the time test, so a condition that turns true on
     * the last round still passes.
     */
    fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
