/*
 * Exercises SearchActivity in its share, forward and plain modes, starting it with the intent
 * extras each mode reads and checking the outcome in the stub server's state. Contacts are set up
 * by syncing phone numbers over REST and then running GetRemoteContactUseCase, so the app's own
 * contact list holds them before the screen loads. Click positions count the list's divider rows,
 * so expected item counts include headers as well as chats and contacts. Share and forward tests
 * end only once the screen is finishing, which shows it closed after sending.
 */
package id.jalvevio.android.story

import android.content.Intent
import android.graphics.Bitmap
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.ui.search.SearchActivity
import id.jalvevio.domain.usecases.contact.GetRemoteContactUseCase
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubserver.State

/** Searching chats and contacts: a file shared into a chosen chat; an empty plain search shows nothing. */
@RunWith(RobolectricTestRunner::class)
class SearchShareTest {
    private val kit = ScreenKit()

    @After fun tearDown() = kit.stop()

    @Test fun fileSharedIntoAContactFoundBySearch() {
        val me = kit.signIn("081200000001", "Ani")
        val budi = stubserver.AppRoutes.addUser(kit.state, "081200000002", "Budi")
        // The sync body lists a single phone number, that of the user just added, as the signed-in
        // user's contact.
        kit.http(me, "POST", "/api/v3/contacts/sync", """{"contact":[{"phone_number":"081200000002","name":"Budi"}]}""".toRequestBody("application/json".toMediaType()))
        runBlocking { GlobalContext.get().get<GetRemoteContactUseCase>().invoke(null, null) } // the contact list the app keeps
        // An 8 by 8 JPEG in the cache directory gives a real file for files_path.
        val photo = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "shared.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }

        // Share mode with one image path; media_type tells the screen what kind of files they are.
        val search = kit.launch(SearchActivity::class.java, Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra("share", true).putStringArrayListExtra("files_path", arrayListOf(photo.path)).putExtra("media_type", "image"))
        search.binding.etSearch.setText("bud")
        // Four rows in all: three divider rows and the one matching contact, as the comment below
        // lays out.
        kit.await("Budi found") { search.binding.rvSearch.adapter!!.itemCount == 4 }
        kit.click(kit.row(search.binding.rvSearch, 2)) // single divider, contact divider, Budi, group divider
        // selections counts the chats chosen so far: one click gives one.
        assertEquals(1, search.binding.selections)
        kit.click(search.binding.fab)

        // Checked on the server: some comment by the signed-in user sits in a room whose
        // participants include the contact's email.
        kit.await("file in Budi's chat") { synchronized(kit.state) { kit.state.comments.any { it.email == me.email && kit.state.rooms[it.roomId]?.participants?.contains(budi.email) == true } } }
        kit.await("search closed") { search.isFinishing }
    }

    /** Ani signed in, with Budi synced as her contact and Cici a user who is not. */
    private fun aniWithContactBudiAndCici(): Triple<State.User, State.User, State.User> {
        val me = kit.signIn("081200000001", "Ani")
        val budi = stubserver.AppRoutes.addUser(kit.state, "081200000002", "Budi")
        val cici = stubserver.AppRoutes.addUser(kit.state, "081200000003", "Cici")
        kit.http(me, "POST", "/api/v3/contacts/sync", """{"contact":[{"phone_number":"081200000002","name":"Budi"}]}""".toRequestBody("application/json".toMediaType()))
        runBlocking { GlobalContext.get().get<GetRemoteContactUseCase>().invoke(null, null) }
        return Triple(me, budi, cici)
    }

    /** Two files shared into a group and a contact without a chat yet: each chat gets each file once, then search closes. */
    @Test fun filesSharedIntoAGroupAndAContactOneChatAtATime() {
        val (_, budi, cici) = aniWithContactBudiAndCici()
        // The group is created through the chat SDK API as the signed-in user, with the
        // non-contact user as member, blocking for the first result.
        val family = com.peldavik.sdk.chat.core.data.remote.PeldavikApi.getInstance().createGroupChat("Keluarga", listOf(cici.email), null, null).toBlocking().first()
        val photos = (1..2).map { n -> File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "shared$n.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }.path }

        val search = kit.launch(SearchActivity::class.java, Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra("share", true).putStringArrayListExtra("files_path", ArrayList(photos)).putExtra("media_type", "image"))
        // With no query, five rows list the contact at position 2 and the group at position 4, as
        // the clicks below use.
        kit.await("Budi and Keluarga listed") { search.binding.rvSearch.adapter!!.itemCount == 5 }
        kit.click(kit.row(search.binding.rvSearch, 2)) // Budi
        kit.click(kit.row(search.binding.rvSearch, 4)) // Keluarga
        kit.click(search.binding.fab)

        kit.await("search closed") { search.isFinishing }
        // Maps each comment in a room to the file name in its message: the text before " [/file]",
        // after the last slash. For example, "[file] .../up/shared1.jpg [/file]" gives
        // "shared1.jpg".
        val files = { room: Long? -> synchronized(kit.state) { kit.state.comments.filter { it.roomId == room }.map { it.message.substringBefore(" [/file]").substringAfterLast('/') } } }
        // The contact had no chat before sharing, so the new single room is found afterwards by
        // type and participant.
        val budiRoom = synchronized(kit.state) { kit.state.rooms.values.single { it.type == "single" && it.participants.contains(budi.email) }.id }
        // Each room must hold both files once and in order, so nothing was sent twice or skipped.
        assertEquals(listOf("shared1.jpg", "shared2.jpg"), files(family.id))
        assertEquals(listOf("shared1.jpg", "shared2.jpg"), files(budiRoom))
    }

    /** A story reply in Cici's chat, forwarded to Budi found by search, lands in Budi's chat. */
    @Test fun storyReplyForwardedIntoTheChosenChat() {
        val (me, budi, cici) = aniWithContactBudiAndCici()
        // Gets or creates the single room with the non-contact user over REST and reads
        // results.room.id.
        val ciciRoom = kit.http(me, "POST", "/api/v2/sdk/get_or_create_room_with_target", """{"emails":["${cici.email}"]}""".toRequestBody("application/json".toMediaType()))["results"].asJsonObject["room"].asJsonObject["id"].asLong
        // The reply is built locally as a custom message of type reply_story with a story_id
        // payload. It is only handed to the screen to forward and is never sent to that room.
        val reply = PeldavikComment.generateCustomMessage(ciciRoom, "keren", "reply_story", JSONObject().put("story_id", 7))

        val search = kit.launch(SearchActivity::class.java, Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra("forward", true).putExtra("comments", arrayListOf(reply)))
        search.binding.etSearch.setText("bud")
        kit.await("Budi found") { search.binding.rvSearch.adapter!!.itemCount == 4 }
        kit.click(kit.row(search.binding.rvSearch, 2))
        kit.click(search.binding.fab)

        // A forwarded story reply reaches the contact's room as a comment of type "custom".
        kit.await("the story reply in Budi's chat") { synchronized(kit.state) { kit.state.comments.any { it.type == "custom" && kit.state.rooms[it.roomId]?.participants?.contains(budi.email) == true } } }
        kit.await("search closed") { search.isFinishing }
    }

    @Test fun atMostFiveChatsCanBeChosen() {
        val me = kit.signIn("081200000001", "Ani")
        // Six phone numbers, ending in 2 through 7.
        val phones = (2..7).map { "08120000000$it" }
        phones.forEach { stubserver.AppRoutes.addUser(kit.state, it, "Teman $it") }
        // Builds {"contact":[{"phone_number":...},...]} with no names, one entry per phone.
        kit.http(me, "POST", "/api/v3/contacts/sync", phones.joinToString(",", """{"contact":[""", "]}") { """{"phone_number":"$it"}""" }
            .toRequestBody("application/json".toMediaType()))
        runBlocking { GlobalContext.get().get<GetRemoteContactUseCase>().invoke(null, null) }
        val search = kit.launch(SearchActivity::class.java, Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra("forward", true))
        // Nine rows in all; rows 2 to 7 are the six contacts, after two dividers.
        kit.await("contacts listed") { search.binding.rvSearch.adapter!!.itemCount == 9 }
        (2..7).forEach { kit.click(kit.row(search.binding.rvSearch, it)) } // the six contacts after two dividers
        // Six clicks leave five selections: the sixth choice is refused and a snackbar shows the
        // maximum-share text.
        assertEquals(5, search.binding.selections)
        assertEquals(search.getString(id.jalvevio.android.R.string.chatroom_text_max_share), latestSnackbarText(search))
    }

    /**
     * Searches the window's view tree depth first for the Material snackbar text view and returns
     * its text. The first match in child order wins, and null means no snackbar is shown.
     */
    private fun latestSnackbarText(activity: android.app.Activity): String? {
        fun find(v: android.view.View): android.widget.TextView? = when {
            v.id == com.google.android.material.R.id.snackbar_text -> v as android.widget.TextView
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)?.text?.toString()
    }

    @Test fun emptyPlainSearchShowsNothing() {
        kit.signIn("081200000001", "Ani")
        // Plain mode: only a limit extra, without share or forward.
        val search = kit.launch(SearchActivity::class.java, Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("limit", 6))
        search.binding.etSearch.setText("")
        kit.idle()
        assertEquals(0, search.binding.rvSearch.adapter!!.itemCount)
        // Comparing with == false means notfound must have been set to false; a null value would
        // fail too.
        assertTrue(search.binding.notfound == false)
    }
}
