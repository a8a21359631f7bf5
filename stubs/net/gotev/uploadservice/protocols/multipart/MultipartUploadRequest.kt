// Stand-in for net.gotev:uploadservice 4.x (only 3.x is served; the app calls the 4.x API): the
// members the chat room calls. startUpload sends the multipart request on a background thread
// (through id.jalvevio.domain.utils.ServerUrl, with UploadServiceConfig's OkHttp stack when set)
// and reports progress, success or error and completion to the app's GlobalRequestObserver on the
// main thread, as the upload service does.
package net.gotev.uploadservice.protocols.multipart

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import id.jalvevio.domain.utils.ServerUrl
import java.io.File
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.GlobalRequestObserver
import net.gotev.uploadservice.okhttp.OkHttpStackRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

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

    /** Starts the upload and returns its id. */
    fun startUpload(): String {
        val id = uploadId
        val main = Handler(Looper.getMainLooper())
        val total = files.values.sumOf { File(it).length() }
        val start = System.currentTimeMillis()
        fun report(block: (Context) -> Unit) = main.post { GlobalRequestObserver.current?.delegate?.let { block(context.applicationContext) } }
        Thread {
            report { GlobalRequestObserver.current!!.delegate.onProgress(it, UploadInfo(id, start, 0, total)) }
            val done = UploadInfo(id, start, total, total)
            try {
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                parameters.forEach { (k, v) -> body.addFormDataPart(k, v) }
                files.forEach { (k, path) ->
                    val file = File(path)
                    val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
                    body.addFormDataPart(k, file.name, file.asRequestBody((type ?: "application/octet-stream").toMediaTypeOrNull()))
                }
                val request = Request.Builder().url(ServerUrl.of(serverUrl)).method(method, body.build())
                headers.forEach { (k, v) -> request.header(k, v) }
                val client = (UploadServiceConfig.httpStack?.newRequest(id, method, serverUrl) as? OkHttpStackRequest)?.client ?: OkHttpClient()
                val response = client.newCall(request.build()).execute().use { ServerResponse(it.code, it.body?.bytes() ?: ByteArray(0)) }
                if (UploadService.isCancelled(id)) return@Thread
                if (response.code in 200..399) report { GlobalRequestObserver.current!!.delegate.onSuccess(it, done, response) }
                else report { GlobalRequestObserver.current!!.delegate.onError(it, done, UploadError(response)) }
            } catch (e: Exception) {
                report { GlobalRequestObserver.current!!.delegate.onError(it, done, e) }
            }
            report { GlobalRequestObserver.current!!.delegate.onCompleted(it, done) }
        }.start()
        return id
    }
}
