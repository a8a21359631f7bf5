/*
 * Runs the chat use cases and repository against the stub server through a started ChatKoinKit and
 * checks the rooms that come back. The room helper writes rooms, each with one opening message,
 * straight into the server state under its lock, so a test sets up data the app never sent. One
 * test checks only the Gson mapping of the pinned-rooms answer and needs no server.
 */
package id.jalvevio.data

import com.google.gson.Gson
import id.jalvevio.data.local.dao.PinRoomDao
import id.jalvevio.data.remote.response.PinChatRoomResponse
import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.usecases.chat.GetChatRoomsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import id.jalvevio.domain.utils.Action
import stubserver.AppRoutes
import stubserver.State

/** Loading the chat list: the rooms the server holds for the signed-in user come back, split into groups and single chats. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatRoomsTest {
    /**
     * The kit is started when the test instance is built, and stopped after each test.
     */
    private val kit = ChatKoinKit().start()

    @After fun stop() = kit.stop()

    /**
     * Writes to the shared server state happen under its monitor, the same lock the stub's route
     * handlers take. members must not be empty, because the first member becomes the sender of the
     * opening message.
     */
    private fun room(type: String, name: String, vararg members: State.User): State.Room = synchronized(kit.server.state) {
        val s = kit.server.state
        // Inside apply, id already means the new room's id. If the counter stood at 5, the room
        // gets 6 and uniqueId "u6", and its comment below gets 7 and "c7".
        val room = State.Room().apply { id = s.ids.incrementAndGet(); uniqueId = "u$id"; this.name = name; this.type = type; options = "{}" }
        // Participants are stored by email, which is what the stub's room and story checks
        // compare.
        members.forEach { room.participants.add(it.email) }
        s.rooms[room.id] = room
        // Every room gets a text message, so no room is empty when the list loads.
        s.comments.add(State.Comment().apply {
            id = s.ids.incrementAndGet(); roomId = room.id; uniqueId = "c$id"; email = members[0].email; message = "hello $name"
            this.type = "text"; payload = "{}"; extras = "{}"; timestamp = System.currentTimeMillis()
        })
        room
    }

    @Test fun loadsTheRoomsTheServerHoldsForTheUser() = runBlocking {
        val ana = AppRoutes.addUser(kit.server.state, "081300001", "Ana")
        val budi = AppRoutes.addUser(kit.server.state, "081300002", "Budi")
        val cici = AppRoutes.addUser(kit.server.state, "081300003", "Cici")
        val group = room("group", "Hikers", budi, ana, cici)
        val single = room("single", "Budi", budi, ana)
        // This room excludes Ana, so it must be missing from her results.
        room("single", "Not Ana's", budi, cici)
        kit.signIn(ana)

        var loaded: JalveVioChatRoom? = null
        // The error callback rethrows, so a failed load does not pass quietly.
        kit.koin.get<GetChatRoomsUseCase>().invoke(Action { loaded = it }, Action { throw it })
        // The callback fires later, so the test waits for a non-empty result instead of reading it
        // at once.
        kit.await("rooms from the server") { loaded?.allRoom?.isNotEmpty() == true }

        // Only the group room should land in groupRoom, and only Ana's single room in singleRoom.
        assertEquals(listOf(group.id), loaded!!.groupRoom.map { it.id })
        assertEquals(listOf(single.id), loaded!!.singleRoom.map { it.id })
        // The pin list the server returned went through the Room database.
        assertEquals(emptyList<Any>(), kit.koin.get<PinRoomDao>().getRooms())
    }

    /** The pinned-rooms answer reads a room id past the 32-bit range, as the other room answers do. */
    @Test fun readsAPinnedRoomWhoseIdIsPast32Bits() {
        // 5000000001 is above Int.MAX_VALUE (2147483647), so the mapping only passes if
        // peldavik_room_id is read as a 64-bit value.
        val pinned = Gson().fromJson("""{"data":[{"peldavik_room_id":5000000001}]}""", PinChatRoomResponse::class.java)
        assertEquals(5000000001L, pinned.data.single().peldavik_room_id)
    }

    /** Opening a chat with a contact who has no room here yet: the server makes one and that room comes back. */
    @Test fun opensANewRoomWithAContact() = runBlocking {
        val ana = AppRoutes.addUser(kit.server.state, "081300001", "Ana")
        val budi = AppRoutes.addUser(kit.server.state, "081300002", "Budi")
        kit.signIn(ana)
        // The positional arguments mirror LocalContact's constructor. Budi's server id is narrowed
        // to Int, and his email is what a room is matched on.
        val contact = LocalContact(budi.id.toInt(), budi.name, null, "", budi.phone, "", null, budi.email, "", null, null, null, "+62", "Indonesia", false, false, true, false, false, false, "")
        val made = kit.koin.get<ChatRepository>().getOrCreateRoom(contact)
        // single() also proves that exactly one single room with Budi was created.
        val room = synchronized(kit.server.state) { kit.server.state.rooms.values.single { it.type == "single" && it.participants.contains(budi.email) } }
        // The repository must return the room the server just made, not a local copy with its own
        // id.
        assertEquals(room.id, (made as Result.Success).data!!.id)
    }
}
