// Stand-in for net.gotev:uploadservice 4.x (only 3.x is served; the app calls the 4.x API): the
// members the app calls; MultipartUploadRequest sends its upload with this request's client.
package net.gotev.uploadservice.okhttp

import net.gotev.uploadservice.network.HttpRequest
import okhttp3.OkHttpClient

class OkHttpStackRequest(
    private val uploadId: String,
    val client: OkHttpClient,
    private val method: String,
    private val url: String
) : HttpRequest {
    override fun close() {}
}
