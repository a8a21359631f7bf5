/*
 * Entry object for the SDK. setup wires the manager, database, connectivity, auth, image stores,
 * cached HTTP client and search in a fixed order, then sets isSetupCompleted. clearUserData and
 * login check that flag and only log an error when setup has not run. login compares the stored
 * user id with the new one, wipes local data on a change, and then connects. The other setters
 * forward to their helpers without checking the flag.
 */
package com.zenrovio.mojitokcore

import android.app.Application
import android.content.Context
import com.zenrovio.mojitokcore.imagestore.ImageStore
import com.zenrovio.mojitokcore.imagestore.PreviewImageStore
import com.zenrovio.mojitokcore.internal.Language
import com.zenrovio.mojitokcore.internal.MJTAuth
import com.zenrovio.mojitokcore.internal.MJTSearch
import com.zenrovio.mojitokcore.rts.utils.RtsUtils
import com.zenrovio.mojitokcore.schema.error.MJTException
import com.zenrovio.mojitokcore.schema.event.MJTChoiceMeta
import com.zenrovio.mojitokcore.schema.pay.MJTInAppProductSkuHolder
import com.zenrovio.mojitokcore.schema.room.MJTCoreDatabase
import com.zenrovio.mojitokcore.service.RetrofitClientApiCached

object Zenrovio {
    internal var isSetupCompleted = false
    /**
     * Assigned only in setup, so reading it before setup throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mjtSearch: MJTSearch

    // 설정 데이터 초기화
    fun clearUserData() {
        if (isSetupCompleted) {
            // Any exception is caught and only logged, so a failure in one delete skips the
            // deletes after it.
            try {
                // 1. 토큰 삭제
                MJTAuth.clearUserToken()

                // 2. 로컬 데이터 삭제
                MJTCoreDatabase.getInstance().mjtDownloadedPackDAO().deleteAll()
                MJTCoreDatabase.getInstance().mjtRecentStickerDAO().deleteAll()
                MJTCoreDatabase.getInstance().mjtShoppingOrderDao().deleteAll()
            } catch (e: Exception) {
                DLog.e("clearUserData Failed.")
            }
        } else {
            DLog.e("Initialize the Zenrovio SDK by running Setup first")
        }
    }

    // 유저 인증에 사용하는 함수
    suspend fun login(zenrovioApplicationToken: String, userId: String, onConnected: (MJTException?) -> Unit, refreshTokenListener: () -> Unit = {}) {
        if (isSetupCompleted) {
            // userId가 기존에 저장된 아이디가 아닌 경우 기존 정보를 모두 삭제 후 진행한다.
            val lastUserId = MJTAuth.prefs.getString("userId", " ") ?: ""
            if (lastUserId != userId) {
                // Old data is cleared before the new id is written. apply() saves it in the
                // background, while updateUserId changes the in-memory value at once.
                clearUserData()
                val editor = MJTAuth.prefs.edit()
                editor.putString("userId", userId)
                editor.apply()
                MJTAuth.updateUserId(userId)
            }

            // Runs for both returning and new users. The outcome arrives through onConnected, with
            // a null exception presumably meaning success.
            MJTAuth.connect(zenrovioApplicationToken, onConnected, refreshTokenListener)
        } else {
            DLog.e("Initialize the Zenrovio SDK by running Setup first")
        }
    }

    // 명시적인 로그아웃.
    fun logout() {
        clearUserData()
    }

    // open api, rts registerInAppproduct
    fun registerInAppProducts(inAppProductSkuHolder: MJTInAppProductSkuHolder) {
        MJTManager.registerInAppProducts(inAppProductSkuHolder)
    }

    // 개발 편의를 위한 로그 세팅용 함수
    fun setLogger(enable: Boolean, level: LogLevel = LogLevel.VERBOSE) {
        DLog.setLogger(enable, level)
        RtsUtils.setLogger(enable, level)
    }

    fun setMainColor(color: String) {
        MJTManager.setMainColorAndValidate(color)
    }

    // openApi: 설정 언어 세팅하는 기능.
    fun setSearchLanguage(mjtLanguage: Language) {
        MJTManager.setSearchLanguage(mjtLanguage)
    }

    // 초기화 및 라이브러리 세팅할 떄 호출
    fun setup(zenrovioApplicationId: String, context: Context, appCacheSize: Long? = null) {
        DLog.d(
            "\nZenrovio UIKIT AAR \n"
                    + "package name = com.zenrovio.mojitokuikit\n"
                    + "build type = release\n"
                    + "version code = 7\n"
                    + "version name = 1.2.2"
        )

        // A non-Application context is only logged, and setup goes on with it.
        if (context is Application) {
            DLog.d("Zenrovio Setup Application Context Found !")
        } else {
            DLog.e("Zenrovio Setup Application Context Not Found !")
        }

        DLog.d("MJTManager setup ...")
        MJTManager.setup(context)
        DLog.d("MJTManager setup completed.")

        DLog.d("MJTCoreDatabase setup ...")
        MJTCoreDatabase.setup(context)
        DLog.d("MJTCoreDatabase setup completed.")

        DLog.d("MJTConnectivityManager setup ...")
        MJTConnectivityManager.setup(context)
        DLog.d("MJTConnectivityManager setup completed.")

        DLog.d("MJTAuth setup ... id=[$zenrovioApplicationId]")
        MJTAuth.setup(zenrovioApplicationId, context)
        DLog.d("MJTAuth setup completed.")

        DLog.d("MJTImageStore setup ... size=[$appCacheSize]")
        ImageStore.init(context, appCacheSize)
        DLog.d("MJTImageStore setup completed.")


        DLog.d("MJTPreviewImageStore setup ...")
        PreviewImageStore.init(context)
        DLog.d("MJTPreviewImageStore setup completed.")


        // 1024 × 1024 × 20 = 20,971,520 bytes (20 MiB) for the HTTP cache. This is fixed and
        // separate from appCacheSize, which only goes to ImageStore.
        val cacheSize = 1024L * 1024L * 20L
        DLog.d("RetrofitClientApiCached setup ... size=$cacheSize")
        RetrofitClientApiCached.buildClient(context, cacheSize)
        DLog.d("RetrofitClientApiCached setup completed.")


        DLog.d("MJTSearch Setup ...")
        mjtSearch = MJTSearch(context)
        DLog.d("MJTSearch Setup completed.")

        // Set only after every step returns. If any step throws, the flag stays false and the
        // guarded calls keep refusing.
        isSetupCompleted = true
    }

    /**
     * The values rise with severity, from NONE at 0 to ERROR at 5.
     */
    enum class LogLevel(val value: Int) {
        NONE(0), VERBOSE(1), DEBUG(2), INFO(3), WARN(4), ERROR(5)
    }

    /**
     * DeprecationLevel.ERROR turns any call into a compile error, and the body does nothing.
     */
    @Deprecated("Deprecated", ReplaceWith(""), DeprecationLevel.ERROR)
    fun addSentEvent(meta: MJTChoiceMeta) {
    }
}
