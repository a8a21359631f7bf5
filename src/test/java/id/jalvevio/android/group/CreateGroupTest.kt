/*
 * Checks CreateGroupViewModel, resolved through the app's internal CreateGroupViewModelDefinition.
 * Two contacts are put straight into the kit's contact store, and the view model loads them
 * through getLocalContact. createGroupV2 is then called with their ids and a name. The test waits
 * for groupCreated and checks the room on the server. It also checks that PeldavikCore's data
 * store keeps the room as a group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // internal Koin definitions of the app and domain modules

package id.jalvevio.android.group

import com.peldavik.sdk.chat.core.PeldavikCore
import id.jalvevio.android.di.CreateGroupViewModelDefinition
import id.jalvevio.android.ui.main.group.CreateGroupViewModel
import id.jalvevio.data.local.entities.ContactEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.State

/** Creating a group: two contacts picked from the synced contact list and a name make a group room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreateGroupTest {
    private val kit = GroupTestKit(module { viewModel(definition = CreateGroupViewModelDefinition) })

    @Before fun start() { kit.start() }
    @After fun stop() = kit.stop()

    /**
     * Builds a ContactEntity for a server user. Its id comes from the user's id converted to Int,
     * and its name, phone and email come from the user; every other field is fixed.
     */
    private fun contact(u: State.User) = ContactEntity(u.id.toInt(), u.name, null, "", u.phone, "", null, u.email, "", null,
        null, null, "62", "Indonesia", false, false, true, false, false, false, "")

    @Test fun createsAGroupWithTwoContactsAndAName() {
        val ana = kit.addUser("081300001", "Ana")
        val budi = kit.addUser("081300002", "Budi")
        val cici = kit.addUser("081300003", "Cici")
        kit.signIn(ana)
        // The kit's contacts are keyed by email, and they are what getLocalContact reads back.
        kit.contacts[budi.email] = contact(budi)
        kit.contacts[cici.email] = contact(cici)
        val vm = kit.koin.get<CreateGroupViewModel>()

        vm.getLocalContact("")
        // Waits until both saved contacts are loaded.
        val picked = kit.await("contacts", vm.localContact) { it.size == 2 }
        // The contacts' Int ids are passed as Long member ids, together with the name.
        vm.createGroupV2("Weekend hikers", picked.map { it.id.toLong() }, null)

        // groupCreated delivers the new room. Its id is used to look up the room on the server.
        val room = kit.await("group created", vm.groupCreated)
        val onServer = kit.room(room.id)
        assertEquals("Weekend hikers", onServer.name)
        assertEquals(setOf(ana.email, budi.email, cici.email), onServer.participants.toSet())
        // The group tab lists the group rooms of the chat store.
        assertTrue(PeldavikCore.getDataStore().getChatRooms(100).any { it.id == room.id && it.isGroup })
    }
}
