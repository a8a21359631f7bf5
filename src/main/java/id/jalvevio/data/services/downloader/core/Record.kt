/*
 * Immutable description of one stored download; filePath stays private and is exposed through
 * getters that all return the same path.
 */
package id.jalvevio.data.services.downloader.core

import java.io.File

/** What FileBox knows of one downloaded URL; filePath is where the file is stored. */
data class Record(
    val url: String,
    private val filePath: String,
    val fileName: String,
    val encodedFileName: String,
    val fileExtension: String,
    val createdDate: Long,
    val lastReadDate: Long,
    val etag: String,
    val fileTotalLength: Long,
    val cryptoType: CryptoType
) {
    val originalFilePath: String get() = filePath

    /** The path to read the file at; files are stored as downloaded. */
    val readableFilePath: String @JvmName("readableFilePath") get() = filePath

    fun getReadableFilePath(): String = readableFilePath

    /**
     * Empty when the URL is blank or the file is gone from disk, so any Record.empty result is
     * always empty, since its path is "".
     */
    fun isEmpty(): Boolean = url.isEmpty() || !File(filePath).exists()

    companion object {
        fun empty(url: String = ""): Record = Record(url, "", "", "", "", 0L, 0L, "", 0L, CryptoType.NONE)
    }
}
