/*
 * Builds a WallpaperViewModel by hand on an in-memory DAO, saves a temporary file with time 1000
 * and checks the list it posts: the default entry first, the new file second and selected.
 * Choosing the default is then checked in the next posted list and in the stored row's is_selected
 * flag. awaitList polls listWallpaper while idling Robolectric's main looper, so work the view
 * model posts there gets to run.
 */
package id.jalvevio.android.story

import android.os.Looper
import id.jalvevio.android.ui.pengaturan.wallpaper.WallpaperViewModel
import id.jalvevio.data.local.dao.WallpaperDao
import id.jalvevio.data.local.entities.WallpaperEntity
import id.jalvevio.domain.Wallpaper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Changing the chat wallpaper: the chosen file becomes the selected one, and the default can be chosen back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WallpaperViewModelTest {

    // The Room database is not in the build yet; this keeps the rows as the wallpaper table would,
    // newest first.
    private class MemoryWallpaperDao : WallpaperDao {
        /**
         * Keyed by time_millis, so a second save with the same time replaces the earlier row
         * instead of adding one.
         */
        val rows = LinkedHashMap<Long, WallpaperEntity>()
        override suspend fun saveWallpaper(wallpaper: WallpaperEntity) { rows[wallpaper.time_millis] = wallpaper }
        /**
         * Sorts on every read, so insertion order does not matter: rows at 1000 and 2000 with
         * limit 1 give only the 2000 row.
         */
        override suspend fun getSavedWallpaper(limit: Int) = rows.values.sortedByDescending { it.time_millis }.take(limit)
        override suspend fun clearWallpaper() = rows.clear()
        override suspend fun deleteWallpaper(timeMillis: Long) { rows.remove(timeMillis) }
    }

    private fun WallpaperViewModel.awaitList(check: (List<Wallpaper>) -> Boolean): List<Wallpaper> {
        // Polls for up to 5 seconds: each round runs the main looper's queued tasks, tests the
        // latest list, then sleeps 20 ms.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            listWallpaper.value?.let { if (check(it)) return it }
            Thread.sleep(20)
        }
        throw AssertionError("wallpaper list never matched: ${listWallpaper.value}")
    }

    @Test
    fun chosenWallpaperIsSelectedAndDefaultCanBeChosenBack() {
        val dao = MemoryWallpaperDao()
        val vm = WallpaperViewModel(dao)
        val file = File.createTempFile("wallpaper", ".jpg").apply { writeText("img") }

        vm.saveWallpaper(file, 1000L)
        val list = vm.awaitList { it.size == 2 }
        assertEquals("default", list[0].stringUri)
        assertFalse(list[0].isSelected)
        assertTrue(list[1].isSelected)
        assertTrue(list[1].stringUri.endsWith(file.name))

        vm.updateSelected(list[0])
        // The default entry is one shared object, so the earlier list shows it selected too: wait for a new list.
        val back = vm.awaitList { it !== list && it.first().isSelected }
        assertFalse(back[1].isSelected)
        // single() also fails unless the DAO holds exactly one row, so the default entry is
        // expected not to be stored there.
        assertFalse(dao.rows.values.single().is_selected)
    }
}
