/*
 * Drives each kind of attachment in the chat room under Robolectric, using a RoomKit that opens
 * rooms, launches activities and reports what the server received and what the room shows.
 * Robolectric only records an activity started for a result. Each test therefore launches the
 * recorded intent itself, taps through that screen, and passes its result code and intent back to
 * the screen that asked, innermost screen first. Media and phone book content come from
 * FakeMediaStore and FakePhonebook, registered under the media and contacts authorities, and
 * location comes from the shadowed LocationManager. The tests check outcomes on both sides, the
 * sent comments from kit.sentFiles or kit.sent and the bubbles from kit.shown.
 */
package id.jalvevio.android.media

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.R
import id.jalvevio.android.ui.media.mediapicker.galleries.Gallery
import id.jalvevio.android.ui.media.mediapicker.galleries.GalleryItemsActivity
import id.jalvevio.android.ui.media.photo_editor.EditImageActivity
import id.jalvevio.android.ui.media.photo_editor.ImageEditorIntentBuilder
import id.jalvevio.android.ui.media.photo_editor.fragment.StickerListFragment
import androidx.viewpager.widget.ViewPager
import android.content.ClipData
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.widget.CheckBox
import id.jalvevio.android.ui.attachment.audio.AttachmentAudioActivity
import id.jalvevio.android.ui.attachment.contact.AttachmentContactActivity
import id.jalvevio.android.ui.attachment.contact.AttachmentContactDetailsActivity
import id.jalvevio.android.ui.attachment.document.AttachmentDocumentPreviewActivity
import id.jalvevio.android.ui.chat.bottomsheet.AttachmentLocationActivity
import id.jalvevio.data.utils.imageResize
import id.jalvevio.domain.models.media.MediaBucketItem
import org.json.JSONObject
import org.junit.Assert.assertNull
import org.robolectric.annotation.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The chat room's attachment sheet: each kind of attachment goes out and shows in the room. */
@RunWith(RobolectricTestRunner::class)
class AttachmentTest {
    private val kit = RoomKit()

    @Before fun start() { kit.start() }
    @After fun stop() = kit.stop()

    /**
     * Finds the item view already laid out at adapter position pos, so the !! fails if that row
     * has not been bound yet; idling afterwards runs the work the click posted.
     */
    private fun clickItem(list: RecyclerView, pos: Int, long: Boolean = false) {
        val item = kit.layout(list).findViewHolderForAdapterPosition(pos)!!.itemView
        if (long) item.performLongClick() else item.performClick()
        kit.idle()
    }

    @Test fun picksTwoImagesEditsOneAndSendsThem() {
        // The image list is reached through the class, not an instance, so it carries over between
        // tests; clearing it first leaves exactly the photos added below.
        FakeMediaStore.images.clear()
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        val dir = kit.app.cacheDir
        val red = FakeMediaStore.addImage(dir, "red.jpg", Color.RED)
        FakeMediaStore.addImage(dir, "blue.jpg", Color.BLUE)
        val room = kit.openRoom()

        // The gallery lists the device's album; its two photos are selected and picked.
        val gallery = kit.launch<Gallery>(kit.attach(room, 1))
        // Tapping album row 0 fills the photo grid. In the grid, a long press on position 1 starts
        // the selection and a plain click on position 2 adds the second photo.
        clickItem(gallery.findViewById(R.id.rv_gallery_photo), 0)
        val grid = gallery.findViewById<RecyclerView>(R.id.rv_gallery_item)
        clickItem(grid, 1, long = true)
        clickItem(grid, 2)
        shadowOf(gallery).clickMenuItem(R.id.gallery_pick_menu)
        kit.idle()
        // The pick menu asks for GalleryItemsActivity for a result; that intent is kept, so the
        // final answer can be matched to it later.
        val filterIntent = shadowOf(gallery).nextStartedActivityForResult.intent
        val items = kit.launch<GalleryItemsActivity>(filterIntent)

        // The first photo gets a text in the editor.
        shadowOf(items).clickMenuItem(R.id.edit_photo)
        val editorIntent = shadowOf(items).nextStartedActivityForResult
        val editor = kit.launch<EditImageActivity>(editorIntent.intent)
        // The editor loads its bitmap after launch, and the text tool needs that bitmap, so the
        // test waits until mainBit is set.
        kit.await("the photo in the editor") { editor.mainBit != null }
        editor.findViewById<View>(R.id.btn_text).performClick()
        kit.idle()
        (editor.zoomLayout.getChildAt(editor.zoomLayout.childCount - 1) as EditText).setText("Halo")
        editor.findViewById<View>(R.id.apply).performClick()
        editor.findViewById<View>(R.id.btn_save).performClick()
        kit.await("the saved photo") { editor.isFinishing }
        // The editor's saved result goes back to the items screen, which then holds the edited
        // copy in place of the first photo.
        shadowOf(items).receiveResult(editorIntent.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        kit.idle()

        items.findViewById<View>(R.id.btn_kirim).performClick()
        kit.idle()
        // Sending from the items screen returns both photos to the gallery, and the gallery's own
        // result reaches the room through kit.
        shadowOf(gallery).receiveResult(filterIntent, shadowOf(items).resultCode, shadowOf(items).resultIntent)
        kit.idle()

        kit.await("both photos on the server") { kit.sentFiles().size == 2 }
        val sent = kit.sentFiles()
        // The edited photo goes out as the editor's output, the other as picked.
        assertEquals(listOf("blue.jpg", true), sent.map { it.attachmentName }.sorted().let { listOf(it[0], it[1].startsWith("edit_")) })
        // Each attachment URI must point at the server's /files/ path, showing both photos were
        // uploaded before being sent.
        assertTrue(sent.all { it.attachmentUri.toString().startsWith(kit.server.baseUrl() + "/files/") })
        kit.await("both bubbles with the uploaded URLs") {
            sent.all { s -> kit.shown(room).any { it.uniqueId == s.uniqueId && it.attachmentUri == s.attachmentUri } }
        }
    }

    /**
     * Checks that a long press on an already picked photo clears the selection rather than adding
     * to it.
     */
    @Test fun aSecondLongPressInTheGalleryDropsThePicks() {
        FakeMediaStore.images.clear()
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        FakeMediaStore.addImage(kit.app.cacheDir, "red.jpg", Color.RED)
        val room = kit.openRoom()
        val gallery = kit.launch<Gallery>(kit.attach(room, 1))
        clickItem(gallery.findViewById(R.id.rv_gallery_photo), 0)
        val grid = gallery.findViewById<RecyclerView>(R.id.rv_gallery_item)
        clickItem(grid, 1, long = true)
        clickItem(grid, 1, long = true)
        // Nothing is picked any more: the checkmark goes and the title no longer counts a pick.
        assertEquals(View.GONE, kit.layout(grid).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.checkmark).visibility)
        // The title is passed as the message, so a failure shows the text that was actually there.
        assertTrue(gallery.supportActionBar!!.title.toString(), !gallery.supportActionBar!!.title.toString().endsWith("dipilih"))
    }

    @Test fun aPortraitPhotoIsScaledDownToTheMaximumHeight() {
        val photo = File(kit.app.cacheDir, "tall.jpg")
        // A 1500 by 2000 portrait image should come back as 900 by 1200: the height is capped at
        // 1200 and the width is scaled by the same factor of 0.6.
        photo.outputStream().use { Bitmap.createBitmap(1500, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        imageResize(photo)
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(photo.path, it) }
        assertEquals(listOf(900, 1200), listOf(size.outWidth, size.outHeight))
    }

    @Test fun editorsStickerTabListsTheServersStickers() {
        val photo = FakeMediaStore.addImage(kit.app.cacheDir, "red.jpg", Color.RED)
        // The editor is opened directly with an input path and an output path, without going
        // through the gallery.
        val editor = kit.launch<EditImageActivity>(ImageEditorIntentBuilder(kit.app, photo.path, File(kit.app.cacheDir, "out.jpg").path).build())
        kit.await("the photo in the editor") { editor.mainBit != null }
        editor.findViewById<View>(R.id.btn_sticker).performClick()
        editor.stickerFragment.requireView().findViewById<ViewPager>(R.id.vp_sticker).currentItem = 1 // the "Stiker" tab
        kit.idle()
        val tab = editor.stickerFragment.childFragmentManager.fragments.filterIsInstance<StickerListFragment>().single()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_sticker_item)
        // The sticker list fills from the server after the tab is shown, so the test waits for the
        // adapter count to reach the expected number.
        kit.await("the stand-in's stickers") { list.adapter!!.itemCount == 4 }
    }

    @Test fun sendsADocumentPickedWithTheSystemPickerAfterItsPreview() {
        val room = kit.openRoom()
        // The file begins with a PDF header so that it is handled as a PDF document.
        val doc = File(kit.app.cacheDir, "notes.pdf").apply { writeText("%PDF-1.4 notes") }
        // kit.sendDocument goes through the picker and the preview with the given caption, so
        // exactly one file is expected on the server afterwards.
        kit.sendDocument(room, doc, "catatan rapat")
        val sent = kit.sentFiles().single()
        assertTrue(sent.attachmentName.endsWith(".pdf"))
        kit.await("the document bubble with its URL") { kit.shown(room).any { it.uniqueId == sent.uniqueId && it.attachmentUri == sent.attachmentUri } }

        // Tapping the bubble opens the sender's copy in a viewer app, handed over as a content URI
        // (a file URI leaving the app throws FileUriExposedException from Android 7).
        val shown = kit.shown(room).single { it.uniqueId == sent.uniqueId }
        // Looks up the bubble's row by the adapter position of the shown comment, then taps it.
        kit.layout(room.findViewById(R.id.rv_chat_room)).findViewHolderForAdapterPosition(room.mAdapter.getPosition(shown))!!.itemView.performClick()
        kit.idle()
        val view = shadowOf(room).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
        assertEquals("application/pdf", kit.app.contentResolver.getType(view.data!!))
    }

    @Test fun moreThanFiveDocumentsAreRefused() {
        val room = kit.openRoom()
        val picker = kit.attach(room, 2)
        // Six file URIs are built, one more than the five the picker accepts.
        val uris = (1..6).map { Uri.fromFile(File(kit.app.cacheDir, "d$it.txt").apply { writeText("doc $it") }) }
        val clip = ClipData.newRawUri("docs", uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        // All six come back as ClipData from the system picker, the same way a multi-select result
        // arrives.
        shadowOf(room).receiveResult(picker, Activity.RESULT_OK, Intent().apply { clipData = clip })
        kit.idle()
        // A refused pick starts no preview, so no started activity is recorded.
        assertNull(shadowOf(room).nextStartedActivity)
    }

    @Test @Config(shadows = [RecordingMic::class]) fun sendsAnAudioFileAndRecordsAVoiceNote() {
        FakeMediaStore.audios.clear()
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // A small non-empty audio file is registered so the audio picker has one row to show.
        FakeMediaStore.audios += File(kit.app.cacheDir, "lagu.mp3").apply { writeBytes(ByteArray(300) { 0x55 }) }
        val room = kit.openRoom()

        val pickerIntent = kit.attach(room, 4)
        val audio = kit.launch<AttachmentAudioActivity>(pickerIntent)
        // The tap goes to the inner layout_audio view of row 0, and fab then confirms the pick and
        // opens the preview for a result.
        kit.layout(audio.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout_audio).performClick()
        audio.findViewById<View>(R.id.fab).performClick()
        val previewIntent = shadowOf(audio).nextStartedActivityForResult.intent
        val preview = kit.launch<AttachmentDocumentPreviewActivity>(previewIntent)
        preview.findViewById<View>(R.id.btn_kirim).performClick()
        // The preview's result returns to the audio screen, and the audio screen's result returns
        // to the room, in that order.
        shadowOf(audio).receiveResult(previewIntent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        shadowOf(room).receiveResult(pickerIntent, shadowOf(audio).resultCode, shadowOf(audio).resultIntent)
        kit.await("the audio file on the server") { kit.sentFiles().any { it.attachmentName == "lagu.mp3" } }

        // A voice note: record, then send.
        // The recording timer reposts itself at once, so the looper runs task by task while recording.
        val recorder = room.findViewById<View>(R.id.layout_audio_recorder)
        room.findViewById<View>(R.id.btn_record).performClick()
        // The loop runs single tasks until the recorder panel becomes visible, capped at 50 so a
        // panel that never appears cannot hang the test.
        repeat(50) { if (recorder.visibility != View.VISIBLE) shadowOf(Looper.getMainLooper()).runOneTask() }
        room.findViewById<View>(R.id.btn_record_send).performClick()
        // After send, tasks run until the panel hides, capped at 200, because idling would keep
        // running the self-reposting timer.
        repeat(200) { if (recorder.visibility == View.VISIBLE) shadowOf(Looper.getMainLooper()).runOneTask() }
        kit.await("the voice note on the server") { kit.sentFiles().any { it.attachmentName.endsWith(".m4a") } }
        val note = kit.sentFiles().single { it.attachmentName.endsWith(".m4a") }
        // The recording goes out as an .m4a file and must be typed AUDIO, not as a plain file.
        assertEquals(PeldavikComment.Type.AUDIO, note.type)
        kit.await("the voice note bubble") { kit.shown(room).any { it.uniqueId == note.uniqueId } }
    }

    @Test fun sendsAContactCard() {
        FakePhonebook.people.clear()
        // The number has a dash and a space; the card must carry it as +628123456789, with the
        // separators dropped and the leading 0 replaced by +62.
        FakePhonebook.people += "Citra" to "0812-3456 789"
        Robolectric.setupContentProvider(FakePhonebook::class.java, "com.android.contacts")
        val room = kit.openRoom()
        val pickerIntent = kit.attach(room, 3)
        val contacts = kit.launch<AttachmentContactActivity>(pickerIntent)
        val list = contacts.findViewById<RecyclerView>(R.id.rv_contacts)
        // The phone book loads after launch, so the test waits until the list's single row exists.
        kit.await("the phonebook") { list.adapter!!.itemCount == 1 }
        kit.layout(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        contacts.findViewById<View>(R.id.fab).performClick()
        val detailsIntent = shadowOf(contacts).nextStartedActivityForResult.intent
        val details = kit.launch<AttachmentContactDetailsActivity>(detailsIntent)
        // Ticking the checkbox on row 0 selects the contact's number before fab returns the card.
        kit.layout(details.findViewById(R.id.rv_contact_detail)).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.cb_contact).performClick()
        details.findViewById<View>(R.id.fab).performClick()
        shadowOf(contacts).receiveResult(detailsIntent, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        shadowOf(room).receiveResult(pickerIntent, shadowOf(contacts).resultCode, shadowOf(contacts).resultIntent)

        kit.await("the contact card on the server") { kit.sent("contact_person").isNotEmpty() }
        // The card travels in the extra payload of the single contact_person comment, as JSON with
        // name and value.
        val card = JSONObject(kit.sent("contact_person").single().extraPayload)
        assertEquals("Citra", card.getString("name"))
        assertEquals("+628123456789", card.getString("value"))
    }

    @Test fun listsThePhonebookWhenANumberIsOnlyDashes() {
        FakePhonebook.people.clear()
        // Dodi's number holds only dashes and a space, and both people must still be listed, so a
        // number that is empty after cleaning may not drop a row.
        FakePhonebook.people += listOf("Citra" to "0812-3456 789", "Dodi" to "- -")
        Robolectric.setupContentProvider(FakePhonebook::class.java, "com.android.contacts")
        val contacts = kit.launch<AttachmentContactActivity>(kit.attach(kit.openRoom(), 3))
        val list = contacts.findViewById<RecyclerView>(R.id.rv_contacts)
        kit.await("the phonebook") { list.adapter!!.itemCount == 2 }
    }

    @Test fun sendsTheCurrentLocation() {
        val locations = kit.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The GPS provider is enabled and given a fix before the room opens, so the picker's
        // current location button has a location to send.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -6.2; longitude = 106.8; accuracy = 5f; time = System.currentTimeMillis()
        })
        val room = kit.openRoom()
        val pickerIntent = kit.attach(room, 5)
        val picker = kit.launch<AttachmentLocationActivity>(pickerIntent)
        picker.findViewById<View>(R.id.btn_current_location).performClick()
        shadowOf(room).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        kit.await("the location on the server") { kit.sent("location").isNotEmpty() }
        val sent = kit.sent("location").single()
        // The latitude goes out in the location comment's payload; 1e-9 allows for floating-point
        // rounding only.
        assertEquals(-6.2, JSONObject(sent.extraPayload).getDouble("latitude"), 1e-9)
        kit.await("the map bubble") { kit.shown(room).any { it.uniqueId == sent.uniqueId } }
    }

    @Test fun pickingNothingSendsNothing() {
        val room = kit.openRoom()
        // Items 1 to 5 of the sheet are each answered with a cancel and no data.
        for (item in 1..5) shadowOf(room).receiveResult(kit.attach(room, item), Activity.RESULT_CANCELED, null)
        // The gallery answering OK with an empty pick.
        shadowOf(room).receiveResult(kit.attach(room, 1), Activity.RESULT_OK, Intent().putParcelableArrayListExtra("result", arrayListOf<MediaBucketItem>()))
        kit.idle()
        // The sleep between the two idles gives any work done off the main thread time to post its
        // result before the final check.
        Thread.sleep(300)
        kit.idle()
        // Both counts stay at one, so none of the six answers added a comment to the server or to
        // the room.
        assertEquals(1, kit.sent().size)
        assertEquals(1, kit.shown(room).size)
    }
}
