/*
 * Settings for one FileBox: how files are kept, how long a record stays fresh, which directory and
 * which folder; each builder setter returns the builder, so calls chain.
 */
package id.jalvevio.data.services.downloader.core

import java.util.concurrent.TimeUnit

data class FileBoxConfig(
    val cryptoType: CryptoType,
    val timeToLiveInMillis: Long,
    val directoryType: DirectoryType,
    val folderName: String
) {
    class FileBoxConfigBuilder {
        private var cryptoType = CryptoType.NONE
        /**
         * Seven days by default, which is 604,800,000 milliseconds.
         */
        private var timeToLiveInMillis = TimeUnit.DAYS.toMillis(7)
        private var directoryType = DirectoryType.CACHE
        private var folderName = "filebox"

        fun setCryptoType(cryptoType: CryptoType) = apply { this.cryptoType = cryptoType }
        fun setTTLInMillis(timeToLiveInMillis: Long) = apply { this.timeToLiveInMillis = timeToLiveInMillis }
        fun setDirectory(directoryType: DirectoryType) = apply { this.directoryType = directoryType }
        fun setFolderName(folderName: String) = apply { this.folderName = folderName }
        fun build() = FileBoxConfig(cryptoType, timeToLiveInMillis, directoryType, folderName)
    }

    companion object {
        /**
         * Gives NONE, seven days, CACHE and the folder "filebox".
         */
        fun createDefault(): FileBoxConfig = FileBoxConfigBuilder().build()
    }
}
