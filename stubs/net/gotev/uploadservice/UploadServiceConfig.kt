// Stand-in for net.gotev:uploadservice 4.x (only 3.x is served; the app calls the 4.x API): the
// members the app calls (MultipartUploadRequest performs the uploads).
package net.gotev.uploadservice

import android.app.Application
import net.gotev.uploadservice.network.HttpStack

object UploadServiceConfig {
    @JvmStatic var defaultNotificationChannel: String? = null
    @JvmStatic var isDebug: Boolean = false
    @JvmStatic var httpStack: HttpStack? = null
    @JvmStatic lateinit var context: Application

    @JvmStatic
    fun initialize(context: Application, defaultNotificationChannel: String, debug: Boolean) {
        this.context = context
        this.defaultNotificationChannel = defaultNotificationChannel
        this.isDebug = debug
    }
}
