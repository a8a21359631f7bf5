/*
 * Registers three users on the server, signs the first in and creates a group through
 * CreateGroupUseCase with the other two users' ids. The returned room's members and the server's
 * own room record, read under its lock, must both hold all three emails and the group's name.
 */
package id.jalvevio.data

import id.jalvevio.domain.usecases.chat.CreateGroupUseCase
import id.jalvevio.domain.utils.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.AppRoutes

/** Creating a group through the use case: the server then holds the room under its name with the creator and the picked users. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreateGroupTest {
    private val kit = ChatKoinKit().start()

    @After fun stop() = kit.stop()

    @Test fun createsAGroupOnTheServerWithItsMembers() = runBlocking {
        val ana = AppRoutes.addUser(kit.server.state, "081300001", "Ana")
        val budi = AppRoutes.addUser(kit.server.state, "081300002", "Budi")
        val cici = AppRoutes.addUser(kit.server.state, "081300003", "Cici")
        kit.signIn(ana)

        // Only the two picked ids are passed; the checks below expect the signed-in creator to be
        // added as a member.
        val created = kit.koin.get<CreateGroupUseCase>().invoke(listOf(budi.id, cici.id), "Weekend hikers", "")

        val room = (created as Result.Success).data!!
        // Compared as sets, so member order is not checked.
        assertEquals(setOf(ana.email, budi.email, cici.email), room.member.map { it.email }.toSet())
        // The !! fails the test if the server holds no room with the returned id.
        val onServer = synchronized(kit.server.state) { kit.server.state.rooms[room.id]!! }
        assertEquals("Weekend hikers", onServer.name)
        assertEquals(setOf(ana.email, budi.email, cici.email), onServer.participants.toSet())
    }
}
