/*
 * Maps a folder name to a subfolder of the app's storage and makes sure it exists, creating
 * missing parents too, before returning it; the same name always yields the same path.
 */
package id.jalvevio.data.services.downloader.filesystem.fileprovider

import android.content.Context
import java.io.File

/**
 * Creates the subfolder of the app's external files directory on demand, falling back to the
 * internal files directory when no external storage is mounted.
 */
class ExternalRootFileProvider(private val appContext: Context) : RootFileProvider {
    override fun getRootFile(folderName: String): File {
        val directory = File(appContext.getExternalFilesDir(null) ?: appContext.filesDir, folderName)
        if (!directory.exists()) directory.mkdirs()
        return directory
    }
}
