// Stand-in for net.gotev:uploadservice 4.x (only 3.x is served; the app calls the 4.x API): the
// members the chat room calls. It keeps what the request was given; the upload is not performed.
package net.gotev.uploadservice.protocols.multipart

import android.content.Context

class MultipartUploadRequest(val context: Context, val serverUrl: String) {
    var method = "POST"
    var uploadId = ""
    val headers = linkedMapOf<String, String>()
    val parameters = linkedMapOf<String, String>()
    val files = linkedMapOf<String, String>()

    fun setMethod(method: String) = apply { this.method = method }
    fun setUploadID(uploadID: String) = apply { uploadId = uploadID }
    fun addHeader(name: String, value: String) = apply { headers[name] = value }
    fun addParameter(name: String, value: String?) = apply { parameters[name] = value ?: "" }
    fun addFileToUpload(filePath: String, parameterName: String) = apply { files[parameterName] = filePath }

    /** Returns the upload's id. */
    fun startUpload(): String = uploadId
}
