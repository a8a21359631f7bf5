/*
 * Starts Koin by hand with the domain and data modules, a module of in-memory DAOs and the
 * caller's view-model module, against a StubServer. start must run before signIn or any koin
 * lookup, since koin is lateinit, and stop undoes start. The contact and muted-room DAOs write to
 * the public maps, so tests can read what the app stored; the other DAOs throw on any call. The
 * await helpers poll a condition while draining the main looper, and the LiveData form returns the
 * value that passed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // internal Koin definitions of the app and domain modules

package id.jalvevio.android.group

import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import id.jalvevio.data.di.databaseModule
import id.jalvevio.data.di.networkingModule
import id.jalvevio.data.di.repositoryModule
import id.jalvevio.data.local.dao.CommentDao
import id.jalvevio.data.local.dao.ContactDao
import id.jalvevio.data.local.dao.MutedRoomDao
import id.jalvevio.data.local.dao.OtherUserDao
import id.jalvevio.data.local.dao.PinRoomDao
import id.jalvevio.data.local.dao.RoomDao
import id.jalvevio.data.local.entities.ContactEntity
import id.jalvevio.data.local.entities.MutedRoomEntity
import id.jalvevio.domain.di.interactionModule
import id.jalvevio.domain.di.utilsModule
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import org.junit.Assert.fail
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.AppRoutes
import stubserver.State
import stubserver.StubServer
import java.lang.reflect.Proxy

/**
 * The stand-in server, the chat SDK stand-in and Koin (domain and data modules plus the given view
 * models), signed in as one user the way the app stores a signed-in user ("user" pref).
 * The Room database has no generated JalveVioDatabase_Impl, so the DAOs the group screens use are
 * kept in memory here.
 */
class GroupTestKit(private val viewModels: Module) {
    /**
     * Started at construction on a free port; its URL is published only when start runs.
     */
    val server: StubServer = StubServer.start(0)
    /**
     * Set by start; reading it before start throws.
     */
    lateinit var koin: Koin

    /**
     * Keyed by peldavik_email, so saving a contact with an email already present replaces the
     * earlier entry and keeps its first insertion position.
     */
    val contacts = LinkedHashMap<String, ContactEntity>()
    /**
     * Keyed by room_id, and iteration follows insertion order.
     */
    val muted = LinkedHashMap<Long, MutedRoomEntity>()

    /**
     * Any call on the proxy throws UnsupportedOperationException naming the method, so a test that
     * reaches these DAOs fails at once.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T

    private val contactDao = object : ContactDao {
        override suspend fun saveContact(contact: ContactEntity) { contacts[contact.peldavik_email] = contact }
        override suspend fun getContacts() = contacts.values.toList()
        override suspend fun deleteAllContact() = contacts.clear()
        // The name match ignores case; the phone match is a plain substring test.
        override fun searchContact(query: String) = contacts.values.filter { it.fullname.contains(query, true) || it.phone_number.contains(query) }
        // Exact phone match, and the first entry in insertion order wins.
        override fun searchContactByPhoneNumber(number: String) = contacts.values.firstOrNull { it.phone_number == number }
        override fun searchContactByPeldavikEmail(peldavikEmail: String) = contacts[peldavikEmail]
        override suspend fun deleteContactByPeldavikEmail(peldavikEmail: String) { contacts.remove(peldavikEmail) }
    }

    private val mutedDao = object : MutedRoomDao {
        override suspend fun insertRoom(room: MutedRoomEntity) { muted[room.room_id] = room }
        override suspend fun getRooms() = muted.values.toList()
        override suspend fun getRoom(roomId: Long) = muted[roomId]
        override suspend fun unmute(roomId: Long) { muted.remove(roomId) }
        override suspend fun clearRooms() = muted.clear()
    }

    /**
     * override = true lets these definitions replace earlier ones for the same types, because this
     * module loads after databaseModule.
     */
    private val daos = module(override = true) {
        // The factories return the same single object each time, so every injection shares one
        // map.
        factory<ContactDao> { contactDao }; factory<MutedRoomDao> { mutedDao }
        factory { unused<RoomDao>() }; factory { unused<CommentDao>() }; factory { unused<PinRoomDao>() }
        factory { unused<OtherUserDao>() }
    }

    fun start(): GroupTestKit {
        System.setProperty("jalvevio.server", server.baseUrl())
        // Must precede signIn, which calls setUserWithIdentityToken on the SDK.
        PeldavikCore.setup(RuntimeEnvironment.getApplication(), "app")
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // Order matters here: daos follows databaseModule so its overrides win.
            modules(listOf(utilsModule, networkingModule, repositoryModule, databaseModule, interactionModule, daos, viewModels))
        }.koin
        return this
    }

    fun stop() {
        stopKoin()
        PeldavikCore.clearUser()
        server.stop()
        System.clearProperty("jalvevio.server")
    }

    fun addUser(phone: String, name: String): State.User = AppRoutes.addUser(server.state, phone, name)

    /** Signs the app in as [u]: the "user" pref the repositories read and the chat SDK account. */
    fun signIn(u: State.User) {
        // Only id, tokens, name, phone and email are filled, and no is_logged_in flag is written.
        val user = CaUser(u.id, u.token, u.token, u.name, u.phone, null, null, null, false, null, "", null, "", u.email, false)
        koin.get<AppPrefs>().setValue("user", Gson().toJson(user))
        PeldavikCore.clearUser()
        PeldavikCore.setUserWithIdentityToken(u.token, object : PeldavikCore.SetUserListener {
            override fun onSuccess(peldavikAccount: PeldavikAccount) {}
            override fun onError(throwable: Throwable) { throw throwable }
        })
        // Returns once the SDK has a user, or fails after 15 seconds.
        await("sign-in") { PeldavikCore.hasSetupUser() }
    }

    fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            // Draining the main looper between checks lets posted LiveData values arrive.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The default check accepts any non-null value.
     */
    fun <T> await(what: String, data: LiveData<T>, check: (T) -> Boolean = { true }): T {
        var seen: T? = null
        // seen holds the last value checked, so on return it is the one that passed; a null value
        // keeps the wait going.
        await(what) { data.value?.let { seen = it; check(it) } ?: false }
        // Never null here, because the loop ends only when a non-null value has passed the check.
        return seen!!
    }

    /**
     * Reads the room while holding server.state's monitor; an unknown id throws a
     * NullPointerException.
     */
    fun room(id: Long): State.Room = synchronized(server.state) { server.state.rooms[id]!! }
}
