/*
 * Runs two Robolectric tests of the contact screens on a GroupScreenKit, which supplies users,
 * sign-in, a server and UI helpers and is stopped after each test. The first test fills a phone
 * book provider and queues the contact sync worker. It then checks that only numbers belonging to
 * registered users reach ContactDao and the list. Finally it starts the contact watcher and checks
 * that a contact inserted later shows up in the list that is already open. The second test saves a
 * contact directly, taps its row, and checks both the room created on the server and the chat
 * intent.
 */
package id.jalvevio.android.group

import android.provider.ContactsContract
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import id.jalvevio.android.services.SyncContactWorker
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.contact.ContactListActivity
import id.jalvevio.data.local.dao.ContactDao
import id.jalvevio.data.services.contact.ContactWatchService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Contacts: the phone book synced after login shows who uses the app; a contact opens a chat. */
@RunWith(RobolectricTestRunner::class)
class ContactScreenTest {
    private val kit = GroupScreenKit()

    @After fun stop() { kit.stop(); androidx.work.impl.WorkManagerImpl.setDelegate(null) } // lets the next test initialize WorkManager

    @Test fun syncsThePhoneBookAfterLoginAndListsWhoUsesTheApp() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        // Budi's number is written with a dash and a space, yet the test expects it to match the
        // user 081300002, so the sync must compare numbers without those separators; Zaki's number
        // belongs to no user and must stay out.
        app.contentResolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PhoneBook.person("Budi", "0813-0000 2"))
        app.contentResolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PhoneBook.person("Zaki", "081399999"))
        val ana = kit.addUser("081300001", "Ana")
        val budi = kit.addUser("081300002", "Budi")
        kit.signIn(ana)

        // After the code is verified the app queues one contact sync (OtpVerifyActivity.syncContact).
        WorkManager.initialize(app, Configuration.Builder().build())
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequestBuilder<SyncContactWorker>().build())
        // The sync runs as WorkManager work, so the test waits until ContactDao holds at least one
        // contact before it opens the list.
        kit.await("contacts synced") { runBlocking { kit.koin.get<ContactDao>().getContacts() }.isNotEmpty() }

        val list = kit.launch(ContactListActivity::class.java)
        kit.await("Budi listed") { kit.rows(list.binding.recycler).any { it.contains("Budi") } }
        // Only Budi is stored: Ana is the signed-in user and is not in the phone book, and Zaki
        // has no account.
        assertEquals(listOf(budi.email), runBlocking { kit.koin.get<ContactDao>().getContacts() }.map { it.peldavik_email })
        assert(kit.rows(list.binding.recycler).none { it.contains("Zaki") })

        // With the contact watcher running (MainActivity starts it), a contact added to the phone shows up in the open list.
        val watch = Robolectric.buildService(ContactWatchService::class.java).create().startCommand(0, 1)
        val cici = kit.addUser("081300003", "Cici")
        app.contentResolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PhoneBook.person("Cici", cici.phone))
        app.contentResolver.notifyChange(ContactsContract.Contacts.CONTENT_URI, null) // as the phone's contacts provider does
        // The finally block destroys the watcher service even when the wait fails, so the watcher
        // cannot outlive this test.
        try { kit.await("Cici listed") { kit.rows(list.binding.recycler).any { it.contains("Cici") } } } finally { watch.destroy() }
    }

    @Test fun opensTheContactListAndStartsAChatWithAContact() {
        val ana = kit.addUser("081300001", "Ana")
        val budi = kit.addUser("081300002", "Budi")
        kit.signIn(ana)
        kit.saveContact(budi)

        val list = kit.launch(ContactListActivity::class.java)
        kit.clickRow(list.binding.recycler, "Budi")
        kit.await("chat opened") { list.isFinishing }
        // Robolectric records the started intent rather than opening the chat, so the test reads
        // the intent back; the server must hold exactly one single room, whose participants are
        // the two users.
        val started = shadowOf(list).nextStartedActivity
        assertEquals(ChatRoomActivity::class.java.name, started.component!!.className)
        val room = kit.server.state.rooms.values.single { it.type == "single" }
        assertEquals(setOf(ana.email, budi.email), room.participants)
        assertEquals(budi.email, started.getStringExtra("target_email"))
    }
}
