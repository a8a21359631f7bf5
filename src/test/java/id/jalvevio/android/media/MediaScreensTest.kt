/*
 * Tests how sent chat media is seen again, using a RoomKit that sends images, documents and text
 * into a room and reports the server's and the room's comments. The first test taps a photo bubble
 * and checks the viewer opens the sender's local copy. Two further tests open
 * JalveVioMediaActivity with the room as an extra. They wait for its media, link and file tabs to
 * fill, and follow a delete made in the viewer back to the media tab through the activity result.
 * The last test calls the three tab adapters directly and records the row ranges they report as
 * inserted when pages are added.
 */
package id.jalvevio.android.media

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import id.jalvevio.android.R
import id.jalvevio.android.ui.media.MediaViewerActivity
import id.jalvevio.android.ui.media.file_manager.JalveVioMediaActivity
import id.jalvevio.android.ui.media.file_manager.adapter.FileAdapter
import id.jalvevio.android.ui.media.file_manager.adapter.LinkAdapter
import id.jalvevio.android.ui.media.file_manager.adapter.MediaAdapter
import id.jalvevio.domain.models.media.FileManagerResponse.FileManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** What was sent in the chat, seen again: a photo bubble in the media viewer, and the chat's file manager. */
@RunWith(RobolectricTestRunner::class)
class MediaScreensTest {
    private val kit = RoomKit()

    @Before fun start() { kit.start() }
    @After fun stop() = kit.stop()

    /**
     * Writes a 40 by 40 green JPEG under the cache directory, so each test can send a real,
     * decodable photo.
     */
    private fun photo(name: String) = File(kit.app.cacheDir, name).apply {
        val bmp = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        outputStream().use { bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The texts [v] shows, depth first. */
    private fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun tappingAPhotoBubbleOpensItInTheViewer() {
        val room = kit.openRoom()
        kit.sendImage(room, photo("hijau.jpg"))
        val sent = kit.sentFiles().single()
        val list = room.findViewById<RecyclerView>(R.id.rv_chat_room)
        // The bubble counts only once it carries the uploaded URI and its state is past 1, so the
        // tap does not land on the bubble that was still pending.
        kit.await("the sent photo bubble") { kit.shown(room).any { it.uniqueId == sent.uniqueId && it.attachmentUri == sent.attachmentUri && it.state > 1 } }
        val shown = kit.shown(room).single { it.uniqueId == sent.uniqueId }
        kit.layout(list).findViewHolderForAdapterPosition(room.mAdapter.getPosition(shown))!!.itemView.performClick()
        kit.idle()

        val intent = shadowOf(room).nextStartedActivity
        assertEquals(MediaViewerActivity::class.java.name, intent.component!!.className)
        val viewer = kit.launch<MediaViewerActivity>(intent)
        val pager = viewer.findViewById<ViewPager>(R.id.pager)
        // Only one photo was sent, so the viewer's pager holds a single page.
        assertEquals(1, pager.adapter!!.count)
        // The sender's own copy is shown, as the data store keeps its local path.
        val media = viewer.binding.media!!
        assertEquals(true, media.is_downloaded)
        assertEquals("hijau.jpg", File(media.public_url).name)
        assertTrue(File(media.public_url).exists())
    }

    @Test fun theFileManagerListsTheChatsMediaFilesAndLinks() {
        val room = kit.openRoom()
        kit.sendImage(room, photo("foto.jpg"))
        kit.sendDocument(room, File(kit.app.cacheDir, "laporan.pdf").apply { writeText("%PDF-1.4 laporan") }, "laporan")
        room.findViewById<EditText>(R.id.et_chat).setText("baca https://berita.example/hari-ini")
        room.findViewById<View>(R.id.btn_send).performClick()
        kit.await("the link on the server") { kit.sent().any { it.message.contains("https://berita.example/hari-ini") } }

        // As the group info and profile screens open it.
        val files = kit.launch<JalveVioMediaActivity>(Intent(kit.app, JalveVioMediaActivity::class.java).putExtra("room", kit.room))
        val pager = files.findViewById<ViewPager>(R.id.vp_media)
        fun names(list: Int): List<String> {
            val rv = files.findViewById<RecyclerView>(list)
            // Only rows that already have a bound view holder contribute texts; rows without one
            // are skipped by mapNotNull.
            return (0 until rv.adapter!!.itemCount).mapNotNull { i -> kit.layout(rv).findViewHolderForAdapterPosition(i)?.let { texts(it.itemView) } }.flatten()
        }
        // Returns 0 while a tab's list is not in the view tree yet, so the waits below can poll
        // before the tab has been created.
        fun rows(list: Int) = files.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0
        // Each tab: a month header, then what was sent.
        kit.await("the media tab") { rows(R.id.rv_media) > 0 }
        // Two rows means one month header plus the single photo; the link and file tabs below
        // follow the same layout.
        assertEquals(2, rows(R.id.rv_media))
        pager.currentItem = 1
        kit.await("the links tab") { rows(R.id.rv_link) > 0 }
        assertEquals(2, rows(R.id.rv_link))
        pager.currentItem = 2
        kit.await("the files tab") { rows(R.id.rv_file) > 0 }
        assertEquals(2, rows(R.id.rv_file))
        // The file tab must show the server-side name of the PDF that was sent, read back from
        // kit.sentFiles.
        assertTrue(names(R.id.rv_file).toString(), names(R.id.rv_file).contains(kit.sentFiles().single { it.attachmentName.endsWith(".pdf") }.attachmentName))
    }

    @Test fun aPhotoDeletedInTheViewerLeavesTheFileManagerOnBack() {
        val room = kit.openRoom()
        kit.sendImage(room, photo("satu.jpg"))
        kit.sendImage(room, photo("dua.jpg"))
        val files = kit.launch<JalveVioMediaActivity>(Intent(kit.app, JalveVioMediaActivity::class.java).putExtra("room", kit.room))
        val rv = files.findViewById<RecyclerView>(R.id.rv_media)
        // Three rows: one month header and the two photos.
        kit.await("the media tab") { (rv.adapter?.itemCount ?: 0) == 3 }
        /** Taps the first photo (row 0 is the month header) and returns the viewer's intent. */
        fun tapFirst(): Intent {
            // The click goes to the root view inside the row, and the viewer is requested for a
            // result so the deletion can come back.
            kit.layout(rv).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.root).performClick()
            kit.idle()
            return shadowOf(files).nextStartedActivityForResult.intent
        }
        val intent = tapFirst()
        val viewer = kit.launch<MediaViewerActivity>(intent)
        // The photo sent last, dua.jpg, is listed first, so it is the one the tap opens.
        assertEquals("dua.jpg", viewer.binding.media!!.original_filename)
        shadowOf(viewer).clickMenuItem(R.id.media_delete)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog deletes the photo, and the pager drops from two pages to one.
        kit.await("the delete") { viewer.findViewById<ViewPager>(R.id.pager).adapter!!.count == 1 }

        viewer.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Back must end the viewer with RESULT_OK, and that result is what makes the file manager
        // refresh.
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).resultCode)
        shadowOf(files).receiveResult(intent, shadowOf(viewer).resultCode, shadowOf(viewer).resultIntent)
        kit.idle()
        // The header and the photo kept, which the next viewer pages through alone.
        assertEquals(2, rv.adapter!!.itemCount)
        // The viewer's media_list extra is built from the remaining rows, so it now holds only
        // satu.jpg.
        assertEquals(listOf("satu.jpg"), tapFirst().getParcelableArrayListExtra<FileManager>("media_list")!!.map { it.original_filename })
    }

    @Test fun aFurtherPageInTheFileManagerTabsIsReportedAsInsertedRows() {
        // Each adapter is paired with a reference to its own addData, so one loop can drive all
        // three.
        val adapters: List<Pair<RecyclerView.Adapter<*>, (List<FileManager>) -> Unit>> = listOf(
            MediaAdapter(kit.app, object : MediaAdapter.Listener {
                override fun onMediaClick(currentItem: FileManager) {}
                override fun onSelectionState(state: Boolean, selectedList: ArrayList<FileManager>) {}
            }).let { it to it::addData },
            FileAdapter(kit.app, object : FileAdapter.Listener {
                override fun onFileClick(currentItem: FileManager) {}
                override fun onSelectionState(state: Boolean, selectedList: ArrayList<FileManager>) {}
            }).let { it to it::addData },
            LinkAdapter(kit.app, object : LinkAdapter.Listener {
                override fun onLinkClick(currentItem: FileManager) {}
                override fun onSelectionState(state: Boolean, selectedList: ArrayList<FileManager>) {}
            }).let { it to it::addData })
        for ((adapter, addData) in adapters) {
            val inserted = mutableListOf<Pair<Int, Int>>()
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Only insertions are recorded; a full refresh would fire onChanged and leave this
                // list short.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
            })
            addData(List(2) { FileManager() })
            // The two calls stand for a first page of two items and a second page of three.
            addData(List(3) { FileManager() })
            // The second page: 3 rows inserted after the 2 already there.
            assertEquals(adapter.javaClass.simpleName, listOf(0 to 2, 2 to 3), inserted)
        }
    }
}
