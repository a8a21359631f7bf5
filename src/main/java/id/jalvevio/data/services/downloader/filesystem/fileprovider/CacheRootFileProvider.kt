/*
 * Resolves a named folder under the app's cache directory, creating it and any missing parent
 * folders when absent.
 */
package id.jalvevio.data.services.downloader.filesystem.fileprovider

import android.content.Context

import java.io.File

class CacheRootFileProvider(private val appContext: Context) : RootFileProvider {
    override fun getRootFile(folderName: String): File {
        val directory = File(appContext.cacheDir, folderName)
        if (!directory.exists()) directory.mkdirs()
        return directory
    }
}
