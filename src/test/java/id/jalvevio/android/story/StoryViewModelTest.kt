/*
 * Signs one user in, adds a second user on the server, syncs that number into the first user's
 * contacts and posts a story as the second user. The StoryViewModel from the global Koin context
 * then loads contact stories, opens the single entry and marks its story seen. Each step waits on
 * its LiveData through kit.await. The last check reads the contact's row through ContactStoryDao
 * from the same Koin context.
 */
package id.jalvevio.android.story

import id.jalvevio.android.ui.story.StoryViewModel
import id.jalvevio.data.local.dao.ContactStoryDao
import id.jalvevio.domain.models.story.StoryDetail
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Reading a contact's story: the stories open under the tapped contact's name as someone else's,
 * and seeing one moves it from the contact's unseen count to the seen count in the local store.
 */
@RunWith(RobolectricTestRunner::class)
class StoryViewModelTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own kit, which tearDown
     * stops.
     */
    private val kit = ScreenKit()

    @After fun tearDown() = kit.stop()

    @Test
    fun readsAContactsStoryAndMarksItSeen() {
        val me = kit.signIn("081200000001", "Ani")
        val budi = stubserver.AppRoutes.addUser(kit.state, "081200000002", "Budi")
        kit.http(me, "POST", "/api/v3/contacts/sync", """{"contact":[{"phone_number":"081200000002","name":"Budi"}]}""".toRequestBody("application/json".toMediaType()))
        val story = kit.postStoryAs(budi)
        val vm = GlobalContext.get().get<StoryViewModel>()

        vm.getContactStories()
        kit.await("Budi's unseen story") { vm.listContactStory.value?.size == 1 }
        vm.openReadStory(vm.listContactStory.value!!.single())
        kit.await("the stories to read") { vm.openReadStory.value != null }
        val open = vm.openReadStory.value!!
        @Suppress("UNCHECKED_CAST")
        val stories = open["listStoryDetail"] as List<StoryDetail>
        assertEquals(listOf("Budi"), stories.map { it.fullname })
        assertEquals(false, open["myStory"])

        vm.updateSeen(stories.single())
        // isSeen holds the seen story's id as an Int, so the posted story's id is compared after
        // toInt().
        kit.await("seen") { vm.isSeen.value == story.toInt() }
        // The DAO call runs inside runBlocking on the test thread; the !! fails the test if the
        // contact has no row.
        val row = runBlocking { GlobalContext.get().get<ContactStoryDao>().getContactStoryByUserId(budi.id.toInt()) }!!
        assertEquals(0, row.totalNotSeen)
        assertEquals(1, row.totalSeen)
        assertTrue(row.isAllSeen)
    }
}
