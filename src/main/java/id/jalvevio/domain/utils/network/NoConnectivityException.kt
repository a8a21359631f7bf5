/*
 * IOException with a fixed message stating there is no internet connection.
 */
package id.jalvevio.domain.utils.network

import java.io.IOException

class NoConnectivityException : IOException(){
    override val message: String?
        get() = "Tidak ada koneksi internet"
}
