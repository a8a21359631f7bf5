/*
 * Wires a FileBoxImpl from a config: a root folder chosen by directory type, a Room recorder, a
 * freshness checker built on the TTL, a URL resolver and the crypto type.
 */
package id.jalvevio.data.services.downloader.core

import android.content.Context
import id.jalvevio.data.services.downloader.filesystem.fileprovider.RootFileFactory
import id.jalvevio.data.services.downloader.recorder.client.ReliabilityCheckerImpl
import id.jalvevio.data.services.downloader.recorder.client.RoomRecorderCreator
import id.jalvevio.data.services.downloader.urlresolver.UrlResolverFactory

object FileBoxProvider {
    /** One FileBox per config; its records are kept in a database named after the folder. */
    fun newInstance(context: Context, config: FileBoxConfig): FileBox {
        // Falls back to the given context when it has no application context.
        val appContext = context.applicationContext ?: context
        // The recorder name keeps only letters and digits, so the folders "file-box" and "filebox"
        // share one database.
        return FileBoxImpl(
            RootFileFactory.create(appContext, config.directoryType).getRootFile(config.folderName),
            RoomRecorderCreator.create(appContext, config.folderName.filter { it.isLetterOrDigit() }),
            ReliabilityCheckerImpl(config.timeToLiveInMillis),
            UrlResolverFactory.create(),
            config.cryptoType
        )
    }
}
