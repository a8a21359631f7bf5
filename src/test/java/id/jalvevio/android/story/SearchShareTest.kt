package id.jalvevio.android.story

import android.content.Intent
import android.graphics.Bitmap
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
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Searching chats and contacts: a file shared into a chosen chat; an empty plain search shows nothing. */
@RunWith(RobolectricTestRunner::class)
class SearchShareTest {
    private val kit = ScreenKit()

    @After fun tearDown() = kit.stop()

    @Test fun fileSharedIntoAContactFoundBySearch() {
        val me = kit.signIn("081200000001", "Ani")
        val budi = stubserver.AppRoutes.addUser(kit.state, "081200000002", "Budi")
        kit.http(me, "POST", "/api/v3/contacts/sync", """{"contact":[{"phone_number":"081200000002","name":"Budi"}]}""".toRequestBody("application/json".toMediaType()))
        runBlocking { GlobalContext.get().get<GetRemoteContactUseCase>().invoke(null, null) } // the contact list the app keeps
        val photo = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "shared.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }

        val search = kit.launch(SearchActivity::class.java, Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra("share", true).putStringArrayListExtra("files_path", arrayListOf(photo.path)).putExtra("media_type", "image"))
        search.binding.etSearch.setText("bud")
        kit.await("Budi found") { search.binding.rvSearch.adapter!!.itemCount == 4 }
        kit.click(kit.row(search.binding.rvSearch, 2)) // single divider, contact divider, Budi, group divider
        assertEquals(1, search.binding.selections)
        kit.click(search.binding.fab)

        kit.await("file in Budi's chat") { synchronized(kit.state) { kit.state.comments.any { it.email == me.email && kit.state.rooms[it.roomId]?.participants?.contains(budi.email) == true } } }
        kit.await("search closed") { search.isFinishing }
    }

    @Test fun emptyPlainSearchShowsNothing() {
        kit.signIn("081200000001", "Ani")
        val search = kit.launch(SearchActivity::class.java, Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("limit", 6))
        search.binding.etSearch.setText("")
        kit.idle()
        assertEquals(0, search.binding.rvSearch.adapter!!.itemCount)
        assertTrue(search.binding.notfound == false)
    }
}
