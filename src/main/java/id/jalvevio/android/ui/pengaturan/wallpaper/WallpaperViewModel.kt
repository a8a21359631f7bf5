/*
 * Keeps a short history of saved wallpaper files through a DAO and publishes it via listWallpaper,
 * with a shared "default" entry always placed first. Every method runs on the IO dispatcher.
 * Saving and selecting clear the old selected flags, write the new row, then call
 * getSavedWallpaper to republish. Refreshing also deletes rows whose file no longer exists.
 */
package id.jalvevio.android.ui.pengaturan.wallpaper

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import id.jalvevio.android.BaseViewModel
import id.jalvevio.data.local.dao.WallpaperDao
import id.jalvevio.data.local.entities.WallpaperEntity
import id.jalvevio.data.mapper.WallpaperMapper
import id.jalvevio.domain.Wallpaper

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WallpaperViewModel constructor(private val wallpaperDao: WallpaperDao) : BaseViewModel() {

    companion object {
        /**
         * Number of rows read for display. saveWallpaper reads one extra row to detect when the
         * history is full.
         */
        private const val LIMIT = 3
    }

    val listWallpaper = MutableLiveData<List<Wallpaper>>()

    private val wallpaperMapper = WallpaperMapper()
    /**
     * One shared instance is reused on every refresh. Its isSelected is rewritten each time, so it
     * is marked only when no stored row is selected.
     */
    private val defaultWallpaper = Wallpaper(0L, "default", true)

    fun getSavedWallpaper() {
        viewModelScope.launch(Dispatchers.IO) {
            val savedWallpapers = wallpaperDao.getSavedWallpaper(LIMIT)

            // With no stored rows, only the default entry is published, and it keeps whatever
            // isSelected value it last had.
            if (savedWallpapers.isNullOrEmpty()) {
                listWallpaper.postValue(listOf(defaultWallpaper))
                return@launch
            }

            val data = wallpaperDao.getSavedWallpaper(LIMIT) ?: return@launch
            val list = arrayListOf<Wallpaper>()
            var exception = false

            for (item in data) {
                if (item.is_selected) {
                    exception = true
                }

                // A selected row still sets the flag even if its file is missing. Rows without a
                // uri path are skipped but kept in the DAO.
                val path = Uri.parse(item.string_uri).path
                path?.run {
                    if (File(path).exists()) {
                        list.add(wallpaperMapper.transform(item))
                    } else {
                        wallpaperDao.deleteWallpaper(item.time_millis)
                    }
                }
            }

            defaultWallpaper.isSelected = !exception
            list.add(0, defaultWallpaper)
            listWallpaper.postValue(list)
        }
    }

    fun saveWallpaper(file: File, timeMillis: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            var wallpaperUris = listOf<WallpaperEntity>()

            // Reads up to LIMIT + 1 rows, for example 4 rows when LIMIT is 3, which means one row
            // must be evicted. Any selected row among them is rewritten as unselected.
            wallpaperDao.getSavedWallpaper(LIMIT + 1)?.run {
                if (isNotEmpty()) {
                    wallpaperUris = this
                    this.forEach { old ->
                        if (old.is_selected) {
                            val oldItem = WallpaperEntity(old.time_millis, old.string_uri, false)
                            wallpaperDao.saveWallpaper(oldItem)
                        }
                    }
                }
            }

            if (wallpaperUris.size > LIMIT) {
                // The last row returned is the one evicted. Both its file and its DAO row are
                // deleted.
                val firstItem = wallpaperUris[wallpaperUris.size - 1]

                Uri.parse(firstItem.string_uri).path?.let {
                    val first = File(it)
                    if (first.exists()) {
                        first.delete()
                    }
                }

                wallpaperDao.deleteWallpaper(firstItem.time_millis)
            }

            // The new file is stored as a file uri and marked selected, since the rows just read
            // were unflagged.
            val item = WallpaperEntity(timeMillis, Uri.fromFile(file).toString(), true)
            wallpaperDao.saveWallpaper(item)

            getSavedWallpaper()
        }
    }

    fun updateSelected(wallpaper: Wallpaper) {
        viewModelScope.launch(Dispatchers.IO) {
            val wallpaperUris = wallpaperDao.getSavedWallpaper(LIMIT)

            // Only selected rows among the first LIMIT returned are unflagged and saved back.
            wallpaperUris?.forEach { old ->
                if (old.is_selected) {
                    old.is_selected = false
                    wallpaperDao.saveWallpaper(old)
                }
            }

            // Picking the default entry leaves no stored row selected, which getSavedWallpaper
            // then shows as the default being selected.
            if (wallpaper.stringUri != "default") {
                wallpaper.isSelected = true
                val item = wallpaperMapper.transform(wallpaper)
                wallpaperDao.saveWallpaper(item)
            }

            getSavedWallpaper()
        }
    }
}
