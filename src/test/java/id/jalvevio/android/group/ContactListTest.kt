/*
 * Checks ContactListViewModel, resolved from Koin through the app's
 * ContactListViewModelDefinition, which is why the internal-visibility suppression is needed.
 * GroupTestKit supplies the server, the users, sign-in and LiveData waiting. One test syncs two
 * phone numbers and shows that only the registered one is kept. It then loads the local contacts
 * and opens a chat with that contact. Finally it checks on the server that the room is of type
 * "single" with both users in it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // internal Koin definitions of the app and domain modules

package id.jalvevio.android.group

import id.jalvevio.android.di.ContactListViewModelDefinition
import id.jalvevio.android.ui.contact.ContactListViewModel
import id.jalvevio.domain.models.Contact
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The contact list: the phone's contacts are synced to find who uses the app, and a contact opens a chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactListTest {
    /**
     * The kit starts Koin with this module added, so kit.koin.get can build the view model.
     */
    private val kit = GroupTestKit(module { viewModel(definition = ContactListViewModelDefinition) })

    @Before fun start() { kit.start() }
    @After fun stop() = kit.stop()

    @Test fun syncsThePhonesContactsAndStartsAChatWithOne() {
        val ana = kit.addUser("081300001", "Ana")
        val budi = kit.addUser("081300002", "Budi")
        kit.signIn(ana)
        val vm = kit.koin.get<ContactListViewModel>()

        // Only the first number belongs to a registered user. syncDone must list just that user,
        // by peldavik_email.
        vm.syncContact(listOf(Contact("Budi", "081300002"), Contact("Not on the app", "081399999")))
        val onApp = kit.await("synced contacts", vm.syncDone) { it.isNotEmpty() }
        assertEquals(listOf(budi.email), onApp.map { it.peldavik_email })

        vm.getLocalContact("")
        val contact = kit.await("contact list", vm.localContact) { it.isNotEmpty() }.single()
        vm.getOrCreateChatRoom(contact)
        // Waits for openRoom to deliver the room, then looks it up on the server by id.
        val room = kit.await("chat room", vm.openRoom)
        assertEquals(setOf(ana.email, budi.email), kit.room(room.id).participants.toSet())
        assertEquals("single", kit.room(room.id).type)
    }
}
