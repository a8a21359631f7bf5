package id.jalvevio.android

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.google.firebase.FirebaseApp
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.NotificationListener
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.one.EmojiOneProvider
import id.jalvevio.android.di.appModule
import id.jalvevio.android.di.presentationModule
import id.jalvevio.android.mobiletracking.Foreground
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.TrackingParameters
import id.jalvevio.android.services.GlobalUploadObserver
import id.jalvevio.android.utils.PushNotificationUtil
import id.jalvevio.android.utils.TextUtils
import id.jalvevio.android.utils.newsticker.ZenrovioSetting
import id.jalvevio.data.di.databaseModule
import id.jalvevio.data.di.networkingModule
import id.jalvevio.data.di.repositoryModule
import id.jalvevio.data.di.serviceModule
import id.jalvevio.data.utils.UploadOkHttpStack
import id.jalvevio.domain.di.interactionModule
import id.jalvevio.domain.di.utilsModule
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import id.jalvevio.library.biz.di.bizModule
import id.jalvevio.library.sticker.di.stickerModule
import java.util.Date
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.observer.request.GlobalRequestObserver
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class App : Application() {
    private val appModules = listOf(presentationModule, appModule)
    private val domainModules = listOf(interactionModule, utilsModule)
    private val dataModules =
            listOf(networkingModule, repositoryModule, databaseModule, serviceModule)
    private val libraryModules = listOf(stickerModule, bizModule)

    // Id of the last handled push comment, used to skip duplicate deliveries
    private var lastCommentId: Long? = null

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)

        startKoin {
            androidContext(this@App)
            androidLogger(Level.NONE)
            modules(appModules + domainModules + dataModules + libraryModules)
        }

        // Resolved once here, after startKoin, and captured by the push listener below.
        val prefs: AppPrefs = getKoin().get()

        PeldavikCore.setup(this, "YOUR_PELDAVIK_APP_ID")
        val chatConfig = PeldavikCore.getChatConfig()
                .enableDebugMode(false)
                .setNotificationListener(object : NotificationListener {
                    override fun onHandlePushNotification(
                            context: Context,
                            peldavikComment: PeldavikComment
                    ) {
                        // Only the immediately previous comment id is remembered, so a repeat that
                        // arrives after a different comment is handled again. On the first push
                        // the id is null and the comment is always handled.
                        if (lastCommentId == null || lastCommentId != peldavikComment.id) {
                            PeldavikCore.getDataStore().addOrUpdate(peldavikComment)

                            val peldavikChatRoom =
                                    PeldavikCore.getDataStore().getChatRoom(peldavikComment.roomId)

                            // Unread count rises only for comments from others in a room not
                            // currently open. "in_room_id" defaults to 0 when no room is open.
                            if (!peldavikComment.isMyComment &&
                                    prefs.getLongValue("in_room_id", 0)
                                            != peldavikComment.roomId) {
                                peldavikChatRoom.unreadCount++
                                PeldavikCore.getDataStore().addOrUpdate(peldavikChatRoom)
                            }

                            val startDate = Date()
                            // optLong yields 0 when "mute_time" is absent, so an unmuted room
                            // always passes the time check. Until the current epoch millis reach
                            // this value, the room stays silent.
                            val compareDate: Long = peldavikChatRoom.options.optLong("mute_time")
                            if (startDate.time >= compareDate &&
                                    !peldavikComment.isMyComment &&
                                    prefs.getLongValue("in_room_id", 0)
                                            != peldavikComment.roomId &&
                                    prefs.getBooleanValue("notifikasi", true)
                            ) {
                                // The event text is written into the comment first, because the
                                // attachment formatting below reads from this same comment.
                                peldavikComment.message = TextUtils.formatEventMessage(context,peldavikComment)

                                peldavikComment?.let {
                                    // Group messages are prefixed with the sender, as in "Ann:
                                    // hello".
                                    val message = if (it.isGroupMessage) {
                                        it.sender + ": " + TextUtils.replaceSpecialChars(TextUtils.formatAttachmentComment(context,it))
                                    } else {
                                        TextUtils.replaceSpecialChars(TextUtils.formatAttachmentComment(context,it))
                                    }

                                    Log.e("PN Masuk", message)
                                    PushNotificationUtil.showNotification(
                                        context,
                                        peldavikComment,
                                        message
                                    )
                                }

                            }
                            // Recorded even when no notification was shown, so a duplicate of a
                            // suppressed comment is skipped too.
                            lastCommentId = peldavikComment.id
                        }
                    }
                })
        chatConfig.isEnableFcmPushNotification = true
        initZenrovio()
        initEmoji()
        val trackingManager = TrackingManager(applicationContext)
        TrackingParameters.isLive = true
        trackingManager.setAppConfig(
            "YOUR_TRACKING_APP_ID",
            TrackingParameters.isLive,
            "5.8.38", this
        )
        Foreground.init(this)
        createNotificationChannel()

        // This channel id must match the one created in createNotificationChannel, which runs just
        // before.
        UploadServiceConfig.initialize(
            context = this,
            defaultNotificationChannel = "JalveVioUploadChannel",
            debug = true
        )

        // Set after initialize so uploads go through this stack.
        UploadServiceConfig.httpStack = UploadOkHttpStack()

        GlobalRequestObserver(this, GlobalUploadObserver())
    }

    private fun initZenrovio() {
        ZenrovioSetting.initZenrovio(applicationContext)
    }

    private fun initEmoji() {
        EmojiManager.install(EmojiOneProvider())
    }

    private fun createNotificationChannel() {
        // NotificationChannel exists only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance keeps upload progress notifications silent.
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(
                "JalveVioUploadChannel",
                "JalveVio Upload Channel", importance
            )
            // Register the channel with the system
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
