/*
 * Streams a file as an OkHttp request body in 2048-byte chunks and reports the running byte total
 * to a ProgressListener. The content type comes from the file extension via MimeTypeMap, and the
 * length from the file size. Because writeTo can run more than once for one request, a call
 * counter suppresses progress on the first run.
 */
package id.jalvevio.data.utils

import android.util.Log
import android.webkit.MimeTypeMap
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly
import okio.BufferedSink
import okio.Source
import okio.source

class CountingFileRequestBody(
    private val file: File,
    private val progressListener: PeldavikApi.ProgressListener
) :
    RequestBody() {
    /**
     * Starts at -1 so the first writeTo raises it to 0, which is not above
     * IGNORE_FIRST_NUMBER_OF_WRITE_TO_CALL, and reports nothing; the second call raises it to 1
     * and reports.
     */
    private var numWriteToCall = -1
    /**
     * Returns null when the extension is empty or unknown to MimeTypeMap, leaving the body
     * untyped.
     */
    override fun contentType(): MediaType? {
        val mimeType = getMimeType(file.extension)
        return if (mimeType != null) mimeType.toMediaTypeOrNull() else null
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        return file.length()
    }

    private fun getMimeType(ext: String?): String? {
        return if (ext != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) else null
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // A missing file writes no bytes and no progress.
        if (file.exists()) {
            numWriteToCall++
            Log.e("Count File Request", file.toString())
            var source: Source? = null
            try {
                source = file.source()
                var total: Long = 0
                var read: Long
                // Each pass moves up to 2048 bytes into the sink buffer and flushes it; a
                // 5000-byte file reports totals 2048, 4096 and 5000.
                while (source.read(sink.buffer(), SEGMENT_SIZE.toLong()).also { read = it } != -1L) {
                    total += read
                    sink.flush()
                    if (numWriteToCall > IGNORE_FIRST_NUMBER_OF_WRITE_TO_CALL) {
                        progressListener.onProgress(total)
                    }
                }
            } finally {
                if (source != null) {
                    source.closeQuietly()
                }
            }
        }
    }

    companion object {
        /**
         * Progress is only reported from writeTo() calls after the first one.
         */
        private const val IGNORE_FIRST_NUMBER_OF_WRITE_TO_CALL = 0
        private const val SEGMENT_SIZE = 2048
    }
}
