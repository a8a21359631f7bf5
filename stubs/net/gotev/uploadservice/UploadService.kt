// Stand-in for net.gotev:uploadservice 4.x (only 3.x is served; the app calls the 4.x API): the
// members the chat room calls. A stopped upload that is still running reports nothing more.
package net.gotev.uploadservice

object UploadService {
    private val stopped = java.util.Collections.synchronizedSet(HashSet<String>())

    @JvmStatic
    fun stopUpload(uploadId: String) { stopped += uploadId }

    internal fun isCancelled(uploadId: String) = uploadId in stopped
}
