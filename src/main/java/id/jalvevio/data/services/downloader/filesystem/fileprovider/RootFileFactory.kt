/*
 * Maps a DirectoryType to a RootFileProvider, building each provider from the same Context.
 */
package id.jalvevio.data.services.downloader.filesystem.fileprovider

import android.content.Context

import id.jalvevio.data.services.downloader.core.DirectoryType

object RootFileFactory {
    fun create(appContext: Context, directoryType: DirectoryType): RootFileProvider {
        // This when has no else branch, so it must cover every DirectoryType case, and a new case
        // needs a branch here.
        return when (directoryType) {
            DirectoryType.EXTERNAL -> ExternalRootFileProvider(appContext)
            DirectoryType.CACHE -> CacheRootFileProvider(appContext)
        }
    }
}
