package stubserver

import android.app.Application
import com.google.gson.Gson
import id.jalvevio.data.remote.api.AuthApiService
import id.jalvevio.data.remote.api.ChatApiService
import id.jalvevio.data.remote.api.PeldavikApiService
import id.jalvevio.data.remote.request.OtpVerifyRequest
import id.jalvevio.data.remote.response.AuthResponse
import id.jalvevio.domain.BuildConfig
import id.jalvevio.domain.utils.ServerUrl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The stand-in server's rules the jobs rest on, through the app's Retrofit services. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StubServerRulesTest {
    private lateinit var server: StubServer

    @Before fun start() {
        server = StubServer.start(0)
        System.setProperty("jalvevio.server", server.baseUrl())
    }

    @After fun stop() {
        server.stop()
        System.clearProperty("jalvevio.server")
    }

    /** The default Retrofit; the "peldavik" one (its module is not in the tree) sends the user's token as a header. */
    private inline fun <reified T> service(token: String? = null): T {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (token != null) request.header("Authorization", token)
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder().baseUrl(ServerUrl.of(BuildConfig.JALVEVIO_BASE_URL) + "/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(T::class.java)
    }

    @Test fun otpAcceptsOnlyTheIssuedCode() = runBlocking {
        val auth = service<AuthApiService>()
        val phone = "081234567890"
        assertTrue(auth.authPhoneNumber(mapOf("user[app_id]" to "app", "user[phone_number]" to phone)).isSuccessful)
        val code = server.state.otpFor(phone)
        val wrong = auth.verifyPhoneNumber(OtpVerifyRequest("false", OtpVerifyRequest.User("app", "n", if (code == "0000") "1111" else "0000", phone)))
        assertFalse(wrong.isSuccessful)
        val error = Gson().fromJson(wrong.errorBody()!!.string(), AuthResponse::class.java).error!!
        assertEquals("Wrong passcode", error.message)
        val right = auth.verifyPhoneNumber(OtpVerifyRequest("false", OtpVerifyRequest.User("app", "n", code, phone)))
        assertTrue(right.isSuccessful)
        assertEquals(right.body()!!.access_token, server.state.userByPhone(phone).token)
    }

    @Test fun createdGroupListsItsMembers() = runBlocking {
        val (ana, budi, cici) = listOf("Ana", "Budi", "Cici").mapIndexed { i, n -> AppRoutes.addUser(server.state, "0811000$i", n) }
        val chat = service<ChatApiService>()
        val created = chat.createGroup(ana.token, "Trip", listOf(budi.id, cici.id), "").body()!!.data
        val room = chat.getChatRoomList(cici.token, null, null).body()!!.data.single { it.peldavik_room_id == created.peldavik_room_id }
        assertEquals(setOf(ana.id, budi.id, cici.id), room.users.map { it.id }.toSet())
        assertEquals(listOf(ana.id.toInt()), room.group_admins)
    }

    @Test fun postedCommentLoadsBack() = runBlocking {
        val ana = AppRoutes.addUser(server.state, "08120001", "Ana")
        val budi = AppRoutes.addUser(server.state, "08120002", "Budi")
        val chat = service<ChatApiService>()
        val roomId = chat.getOrCreateRoom(ana.token, budi.id.toString()).body()!!.data.peldavik_room_id
        assertTrue(chat.postCommentTextAnonim(ana.token, roomId, "halo").isSuccessful)
        val comments = service<PeldavikApiService>(budi.token).loadComments(roomId, 0, false, 20).body()!!.results.comments
        assertEquals(listOf("halo" to ana.email), comments.map { it.message to it.email })
    }
}
