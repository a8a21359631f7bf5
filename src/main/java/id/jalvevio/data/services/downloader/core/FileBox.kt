/*
 * Download contract for one URL or for many, each reported as a stream of progress events ending
 * in completion or an error.
 */
package id.jalvevio.data.services.downloader.core

import io.reactivex.Flowable

interface FileBox {
    /** Hands back the stored file of the URL while its record is fresh, else downloads it. */
    fun get(fileBoxRequest: FileBoxRequest): Flowable<FileBoxResponse>
    fun get(fileBoxMultiRequest: FileBoxMultiRequest): Flowable<FileBoxMultiResponse>
    /** Stops the downloads still running; later requests work as before. */
    fun destroy()
}
