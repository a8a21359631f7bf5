// Stand-in for net.gotev:uploadservice 4.x (only 3.x is served; the app calls the 4.x API): the
// members the app calls (MultipartUploadRequest performs the uploads).
package net.gotev.uploadservice.observer.request

import android.app.Application
import android.content.Context
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse

interface RequestObserverDelegate {
    fun onProgress(context: Context, uploadInfo: UploadInfo)
    fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse)
    fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable)
    fun onCompleted(context: Context, uploadInfo: UploadInfo)
    fun onCompletedWhileNotObserving()
}

/** Observes every upload of the app; the stand-in keeps the delegate it is given. */
class GlobalRequestObserver(val application: Application, val delegate: RequestObserverDelegate) {
    init {
        current = this
    }

    companion object {
        @JvmStatic var current: GlobalRequestObserver? = null
    }
}
