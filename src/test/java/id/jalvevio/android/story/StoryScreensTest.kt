/*
 * Drives the story screens under Robolectric through a shared ScreenKit and checks what they did
 * through the stub server's story endpoints over HTTP. Every test signs a user in and launches the
 * activities it needs itself. Where one screen opens another, the test passes the intents and
 * results between them by hand, because Robolectric records started activities instead of opening
 * them. accountTab is the common way into the main screen's account fragment, and hasOwnStory
 * reads that fragment's add-story icon. The last two tests rebuild the account tab's view with a
 * fragment detach and attach, then check that nothing already shown is started again.
 */
package id.jalvevio.android.story

import android.Manifest
import android.app.Activity
import com.google.android.material.tabs.TabLayout
import id.jalvevio.android.R
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.ui.main.fragment.account.MainAccountFragment
import id.jalvevio.android.ui.story.all.AllStoryActivity
import id.jalvevio.android.ui.story.create.CreateStoryActivity
import id.jalvevio.android.ui.story.create.PreviewStoryActivity
import id.jalvevio.android.ui.story.gallery.GalleryStoryActivity
import id.jalvevio.android.ui.story.read.ReadStoryActivity
import id.jalvevio.android.media.FakeMediaStore
import android.graphics.Color
import org.robolectric.Robolectric
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Stories: post from the camera and from the gallery, read a contact's story, delete one's own, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StoryScreensTest {
    /**
     * One kit per test instance, and it is stopped after every test, so no server state or
     * launched screen carries over between tests.
     */
    private val kit = ScreenKit()

    @After fun tearDown() = kit.stop()

    /** The main screen's account tab ([intent] opens the main screen; the phone book was allowed at sign-up). */
    private fun accountTab(intent: android.content.Intent? = null): MainAccountFragment {
        // Granted before the main screen is launched, so the screen already finds the permission
        // allowed when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val main = kit.launch(MainActivity::class.java, intent)
        // single() fails the test if the main screen holds no account fragment, or more than one.
        return main.supportFragmentManager.fragments.filterIsInstance<MainAccountFragment>().single()
    }

    /**
     * The tests treat a hidden add-story icon as the sign that the account tab is showing the
     * user's own story.
     */
    private fun MainAccountFragment.hasOwnStory() = requireView().findViewById<View>(R.id.ic_add_story).visibility == View.GONE

    @Test fun storyTakenWithTheCameraIsPostedAndShownInTheAccountTab() {
        // The create screen is launched with camera, audio and storage access already granted, so
        // no permission prompt stands between launch and capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val me = kit.signIn("081200000001", "Ani")
        val camera = kit.launch(CreateStoryActivity::class.java)
        // The capture button is only clicked once the camera's ImageCapture exists.
        kit.await("camera bound") { camera.imageCapture != null }
        kit.click(camera.binding.customProgressBar)
        val preview = kit.follow(camera, PreviewStoryActivity::class.java)
        kit.click(preview.binding.fabSend)

        // This uses peek, which leaves the intent queued, so that nextStartedActivity below can
        // still take it off the queue.
        kit.await("main screen") { shadowOf(preview).peekNextStartedActivity() != null }
        // The stub answers GET /api/v1/stories/{id} with the owner's live stories, so exactly one
        // entry means the capture was uploaded once.
        assertEquals(1, kit.http(me, "GET", "/api/v1/stories/${me.id}")["data"].asJsonArray.size())
        // The intent the preview sent to the main screen is reused to launch it. That way the main
        // screen starts with the extras the preview put there.
        val main = shadowOf(preview).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val account = accountTab(main)
        // The intent from the preview is expected to leave the tab at position 3 selected.
        assertEquals(3, account.requireActivity().findViewById<TabLayout>(R.id.mainTabs).selectedTabPosition)
        kit.await("own story in the account tab") { account.hasOwnStory() }
    }

    @Test fun pictureChosenFromTheGalleryIsPosted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The fake store is emptied first, so the picked image is its only image and the row index
        // clicked below is known.
        FakeMediaStore.images.clear()
        // FakeMediaStore is registered under the authority "media", which is the authority of
        // MediaStore content URIs. The gallery's media queries therefore reach this fake.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        val picked = FakeMediaStore.addImage(RuntimeEnvironment.getApplication().cacheDir, "picked.jpg", Color.RED)
        val me = kit.signIn("081200000001", "Ani")
        val camera = kit.launch(CreateStoryActivity::class.java)
        kit.click(camera.binding.openGallery)
        // The gallery request is taken from the create screen's recorded start, because
        // Robolectric does not open the gallery itself.
        val request = shadowOf(camera).nextStartedActivityForResult
        // The request code is pinned because receiveResult below matches the returned result to
        // this request.
        assertEquals(909, request.requestCode)
        val gallery = kit.launch(GalleryStoryActivity::class.java, request.intent)
        kit.click(kit.row(gallery.binding.rvMedia, 1)) // the row after the gallery's title
        // The gallery's result code and intent are handed back to the create screen as if the
        // gallery had just closed.
        shadowOf(camera).receiveResult(request.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
        val preview = kit.follow(camera, PreviewStoryActivity::class.java)
        // The preview must receive the file that was picked, not a new capture.
        assertEquals(picked.path, preview.intent.getStringExtra(PreviewStoryActivity.EXTRA_FILE_PATH))
        kit.click(preview.binding.fabSend)
        // The post is polled for instead of asserted once, because it finishes after the click
        // returns.
        kit.await("story posted") { kit.http(me, "GET", "/api/v1/stories/${me.id}")["data"].asJsonArray.size() == 1 }
    }

    @Test fun readingAContactsStoryMarksItSeen() {
        val me = kit.signIn("081200000001", "Ani")
        // Budi is written straight into the server state, so he never goes through the app's
        // sign-in.
        val budi = stubserver.AppRoutes.addUser(kit.state, "081200000002", "Budi")
        // Ani syncs Budi's number as a contact. MediaRoutes.sees only lets a user see stories of
        // their contacts or of people who share a room with them.
        kit.http(me, "POST", "/api/v3/contacts/sync", """{"contact":[{"phone_number":"081200000002","name":"Budi"}]}""".toRequestBody("application/json".toMediaType()))
        val story = kit.postStoryAs(budi)

        val all = kit.launch(AllStoryActivity::class.java)
        // One newest-story row means Budi's unseen story is the only one listed for Ani.
        kit.await("Budi in the newest stories") { all.binding.rvNewestStory.adapter!!.itemCount == 1 }
        kit.click(kit.row(all.binding.rvNewestStory, 0))
        kit.await("reader opened") { shadowOf(all).peekNextStartedActivity() != null }
        val reader = kit.follow(all, ReadStoryActivity::class.java)
        // The reader's binding must carry the poster's name before the layout texts are checked.
        assertEquals("Budi", reader.binding.fullname)
        kit.await("poster and time shown") {
            reader.findViewById<android.widget.TextView>(R.id.tv_story_fullname).text == "Budi" && reader.findViewById<android.widget.TextView>(R.id.tv_story_time).text.isNotEmpty()
        }
        // count_of_seen is the size of the story's seenBy map. The PATCH route only adds a viewer
        // who is not the owner, and adds each viewer at most once, so 1 means Ani's view was
        // recorded.
        kit.await("seen on the server") { kit.http(budi, "GET", "/api/v1/stories/${budi.id}")["data"].asJsonArray[0].asJsonObject["count_of_seen"].asInt == 1 }

        // Going back finishes the reader with a result; the next lines read that result.
        reader.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(reader).resultCode)
        assertTrue(shadowOf(reader).resultIntent.getBooleanExtra("update_story", false))
        // Reading the story does not remove it, and the story still there is the one Budi posted.
        assertEquals(story, kit.http(budi, "GET", "/api/v1/stories/${budi.id}")["data"].asJsonArray[0].asJsonObject["id"].asLong)
    }

    @Test fun deletingOnesOwnStoryFromTheAccountTab() {
        val me = kit.signIn("081200000001", "Ani")
        // Here the story is posted straight to the server before the main screen exists, so the
        // tab has to load it on start.
        kit.postStoryAs(me)
        val account = accountTab()
        kit.await("own story loaded") { account.hasOwnStory() }
        // Clicking the avatar while the user's own story is shown opens the reader for it.
        kit.click(account.requireView().findViewById(R.id.imgAvatar))
        val reader = kit.follow(account.requireActivity(), ReadStoryActivity::class.java)
        // clickMenuItem goes through the activity's options-item handling, just as a tap on the
        // delete entry would.
        shadowOf(reader).clickMenuItem(R.id.menu_story_delete)
        kit.await("reader closed") { reader.isFinishing }
        // The DELETE route drops the story from the server's list, so the owner's listing is empty
        // afterwards.
        assertEquals(0, kit.http(me, "GET", "/api/v1/stories/${me.id}")["data"].asJsonArray.size())
        assertTrue(shadowOf(reader).resultIntent.getBooleanExtra("update_story", false))
    }

    /** A contact's story opened from the account tab is not opened again when the tab's view is built anew. */
    @Test fun storyOpenedFromTheAccountTabIsNotReopenedWhenTheTabIsRebuilt() {
        val me = kit.signIn("081200000001", "Ani")
        val budi = stubserver.AppRoutes.addUser(kit.state, "081200000002", "Budi")
        kit.http(me, "POST", "/api/v3/contacts/sync", """{"contact":[{"phone_number":"081200000002","name":"Budi"}]}""".toRequestBody("application/json".toMediaType()))
        kit.postStoryAs(budi)
        val account = accountTab()
        val main = account.requireActivity()
        // The contact-stories list sits in the tab's own view, so it is looked up before that view
        // is rebuilt.
        val stories = account.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_contact_stories)
        kit.await("Budi's story in the account tab") { stories.adapter!!.itemCount == 1 }
        // nextStartedActivity removes one intent per call. The loop empties the queue, so the
        // final assertNull only sees activities started after this point.
        while (shadowOf(main).nextStartedActivity != null) {} // what the main screen started by itself
        kit.click(kit.row(stories, 0))
        // The reader is opened once, on purpose, so that a second start after the rebuild would
        // show.
        kit.await("reader opened") { shadowOf(main).peekNextStartedActivity() != null }
        kit.follow(main, ReadStoryActivity::class.java)

        // With commitNow, detach followed by attach destroys the fragment's view and builds it
        // again at once, while the fragment instance stays the same.
        account.parentFragmentManager.beginTransaction().detach(account).commitNow()
        account.parentFragmentManager.beginTransaction().attach(account).commitNow()
        kit.idle()
        // Rebuilding the view must not start any activity, and in particular not the reader again.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** The Simply sheet and the chat opened from it are not shown again when the account tab's view is built anew. */
    @Test fun simplySheetAndItsChatAreNotReopenedWhenTheTabIsRebuilt() {
        kit.signIn("081200000001", "Ani")
        // This adds the official Simply account, which the tab's Simply button shows in a sheet.
        stubserver.AppRoutes.addAccount(kit.state, "official", "Simply", "simply", null)
        val account = accountTab()
        val main = account.requireActivity() as androidx.fragment.app.FragmentActivity
        // Each call returns whichever account-info sheet is attached at that moment, or null once
        // it is gone.
        fun sheet() = main.supportFragmentManager.fragments.filterIsInstance<id.jalvevio.android.ui.discover.AccoutInfoBottomSheet>().firstOrNull()
        // Queue emptied for the same reason as in the previous test.
        while (shadowOf(main).nextStartedActivity != null) {} // what the main screen started by itself
        kit.click(account.requireView().findViewById(R.id.btn_simply))
        kit.await("Simply's sheet") { sheet()?.view != null }
        // The sheet's bottom button is reached through its data binding, which
        // DataBindingUtil.getBinding finds from the sheet's root view.
        kit.click(androidx.databinding.DataBindingUtil.getBinding<id.jalvevio.android.databinding.DiscoverBottomSheetInfoAccountBinding>(sheet()!!.requireView())!!.btnBottom)
        kit.await("chat with Simply") { shadowOf(main).peekNextStartedActivity() != null }
        // nextStartedActivity takes the chat intent off the queue here, so the final check only
        // sees starts caused by the rebuild.
        assertEquals(id.jalvevio.android.ui.chat.ChatRoomActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The sheet is closed by hand before the rebuild, so the check afterwards shows whether
        // the rebuild brings it back.
        kit.click(sheet()!!.requireView().findViewById(R.id.btnCloseSheet))
        kit.await("sheet closed") { sheet() == null }

        account.parentFragmentManager.beginTransaction().detach(account).commitNow()
        account.parentFragmentManager.beginTransaction().attach(account).commitNow()
        kit.idle()
        // After the rebuild, neither the sheet nor a new chat start may appear.
        assertNull(sheet())
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
