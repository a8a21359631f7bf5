/*
 * Requests for one URL, or for several URLs downloaded in order.
 */
package id.jalvevio.data.services.downloader.core

data class FileBoxRequest(val url: String)

data class FileBoxMultiRequest(val fileBoxRequestList: List<FileBoxRequest>)
