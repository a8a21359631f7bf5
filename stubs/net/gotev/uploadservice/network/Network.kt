// Stand-in for net.gotev:uploadservice 4.x (only 3.x is served; the app calls the 4.x API): the
// members the app calls (MultipartUploadRequest performs the uploads).
package net.gotev.uploadservice.network

import java.io.Closeable

class ServerResponse(val code: Int, val body: ByteArray, val headers: LinkedHashMap<String, String> = LinkedHashMap()) {
    val bodyString: String
        get() = String(body)
}

interface HttpRequest : Closeable

interface HttpStack {
    fun newRequest(uploadId: String, method: String, url: String): HttpRequest
}
