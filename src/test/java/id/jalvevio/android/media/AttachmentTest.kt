package id.jalvevio.android.media

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.R
import id.jalvevio.android.ui.media.mediapicker.galleries.Gallery
import id.jalvevio.android.ui.media.mediapicker.galleries.GalleryItemsActivity
import id.jalvevio.android.ui.media.photo_editor.EditImageActivity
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

    private fun clickItem(list: RecyclerView, pos: Int, long: Boolean = false) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val item = list.findViewHolderForAdapterPosition(pos)!!.itemView
        if (long) item.performLongClick() else item.performClick()
        kit.idle()
    }

    @Test fun picksTwoImagesEditsOneAndSendsThem() {
        FakeMediaStore.images.clear()
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        val dir = kit.app.cacheDir
        val red = FakeMediaStore.addImage(dir, "red.jpg", Color.RED)
        FakeMediaStore.addImage(dir, "blue.jpg", Color.BLUE)
        val room = kit.openRoom()

        // The gallery lists the device's album; its two photos are selected and picked.
        val gallery = kit.launch<Gallery>(kit.attach(room, 1))
        clickItem(gallery.findViewById(R.id.rv_gallery_photo), 0)
        val grid = gallery.findViewById<RecyclerView>(R.id.rv_gallery_item)
        clickItem(grid, 1, long = true)
        clickItem(grid, 2)
        shadowOf(gallery).clickMenuItem(R.id.gallery_pick_menu)
        kit.idle()
        val filterIntent = shadowOf(gallery).nextStartedActivityForResult.intent
        val items = kit.launch<GalleryItemsActivity>(filterIntent)

        // The first photo gets a text in the editor.
        shadowOf(items).clickMenuItem(R.id.edit_photo)
        val editorIntent = shadowOf(items).nextStartedActivityForResult
        val editor = kit.launch<EditImageActivity>(editorIntent.intent)
        kit.await("the photo in the editor") { editor.mainBit != null }
        editor.findViewById<View>(R.id.btn_text).performClick()
        kit.idle()
        (editor.zoomLayout.getChildAt(editor.zoomLayout.childCount - 1) as EditText).setText("Halo")
        editor.findViewById<View>(R.id.apply).performClick()
        editor.findViewById<View>(R.id.btn_save).performClick()
        kit.await("the saved photo") { editor.isFinishing }
        shadowOf(items).receiveResult(editorIntent.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        kit.idle()

        items.findViewById<View>(R.id.btn_kirim).performClick()
        kit.idle()
        shadowOf(gallery).receiveResult(filterIntent, shadowOf(items).resultCode, shadowOf(items).resultIntent)
        kit.idle()

        kit.await("both photos on the server") { kit.sentFiles().size == 2 }
        val sent = kit.sentFiles()
        // The edited photo goes out as the editor's output, the other as picked.
        assertEquals(listOf("blue.jpg", true), sent.map { it.attachmentName }.sorted().let { listOf(it[0], it[1].startsWith("edit_")) })
        assertTrue(sent.all { it.attachmentUri.toString().startsWith(kit.server.baseUrl() + "/files/") })
        kit.await("both bubbles with the uploaded URLs") {
            sent.all { s -> kit.shown(room).any { it.uniqueId == s.uniqueId && it.attachmentUri == s.attachmentUri } }
        }
    }
}
