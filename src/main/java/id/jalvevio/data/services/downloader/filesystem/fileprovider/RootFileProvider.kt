/*
 * Resolves a folder name to the directory File used as a root.
 */
package id.jalvevio.data.services.downloader.filesystem.fileprovider

import java.io.File

interface RootFileProvider {
    fun getRootFile(folderName: String): File
}
