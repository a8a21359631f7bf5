// Stand-in for net.gotev:uploadservice 4.x (only 3.x is served; the app calls the 4.x API): the
// members the chat room calls. No upload runs in the stand-in, so there is nothing to stop.
package net.gotev.uploadservice

object UploadService {
    @JvmStatic
    fun stopUpload(uploadId: String) = Unit
}
