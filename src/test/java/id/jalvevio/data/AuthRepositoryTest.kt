/*
 * Starts the data layer's Koin modules against a stub server on a free port, then drives the real
 * auth and user repositories over HTTP. The server address reaches the modules through the
 * jalvevio.server system property, which startRepositories sets before startKoin. The tests read
 * the OTP the server issued straight from its state, so a correct code and a wrong one can both be
 * tried. Every test stops both Koin and the server afterwards.
 */
package id.jalvevio.data

import id.jalvevio.data.di.databaseModule
import id.jalvevio.data.di.networkingModule
import id.jalvevio.data.di.repositoryModule
import id.jalvevio.domain.di.utilsModule
import id.jalvevio.domain.repositories.AuthRepository
import id.jalvevio.domain.repositories.UserRepository
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import id.jalvevio.domain.utils.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthRepositoryTest {
    /**
     * Port 0 is asked for, and the actual address is read back through baseUrl().
     */
    private val server = stubserver.StubServer.start(0)

    @After
    fun tearDown() { stopKoin(); server.stop() }

    private fun startRepositories(): org.koin.core.Koin {
        // The property is set before startKoin, so it is already in place when any module is
        // built.
        System.setProperty("jalvevio.server", server.baseUrl())
        return startKoin {
            androidContext(org.robolectric.RuntimeEnvironment.getApplication())
            modules(listOf(utilsModule, networkingModule, repositoryModule, databaseModule))
        }.koin
    }

    @Test
    fun logsInWithTheOtpAndRefusesAWrongOne() = runBlocking {
        val koin = startRepositories()
        val repo = koin.get<AuthRepository>()
        val phone = "+6281234567890"

        assertTrue(repo.otpLogin(phone) is Result.Success)
        // Login runs in order: request the OTP, then fetch a nonce, then verify the code together
        // with that nonce.
        val nonce = (repo.getNonce() as Result.Success).data!!.results!!.nonce!!
        // The wrong code is always different from the real one. If the server issued 000000,
        // 111111 is sent; for any other code, 000000 is sent.
        val wrongCode = if (server.state.otpFor(phone) == "000000") "111111" else "000000"
        val wrong = repo.otpVerify(phone, wrongCode, nonce, false)
        // A rejected code comes back as ErrorData whose class field names the failure, not as an
        // exception.
        assertEquals("WrongPasscode", (wrong as Result.ErrorData).data!!.`class`)

        val ok = repo.otpVerify(phone, server.state.otpFor(phone)!!, nonce, false)
        // ok.toString() becomes the assertion message, so a failing run shows what came back.
        assertTrue(ok.toString(), ok is Result.Success && ok.data!!.identityToken != null)
    }

    /** A profile repository built before the OTP login completes the profile of the user who then logged in. */
    @Test
    fun profileIsCompletedByARepositoryBuiltBeforeLogin() = runBlocking {
        val koin = startRepositories()
        // The user repository is taken before login on purpose, so it has to pick up the session
        // created later.
        val profile = koin.get<UserRepository>()
        val repo = koin.get<AuthRepository>()
        val phone = "+6281234567890"
        repo.otpLogin(phone)
        val nonce = (repo.getNonce() as Result.Success).data!!.results!!.nonce!!
        repo.otpVerify(phone, server.state.otpFor(phone)!!, nonce, false)

        val done = profile.lengkapiProfile("Ani", "Halo", "ani@example.com", true)
        assertTrue(done.toString(), done is Result.Success)
        // The profile update must also land in the stored "user" preference as JSON carrying the
        // new full name.
        assertTrue(koin.get<AppPrefs>().getStringValue("user", "").contains("\"fullname\":\"Ani\""))
    }
}
