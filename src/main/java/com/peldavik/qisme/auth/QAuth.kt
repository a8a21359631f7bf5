/*
 * Holds the app's sign-in setup as a process-wide singleton. init stores the application context
 * and the Config built with ConfigBuilder, and it also opens QAuthCache, which getIdentity and
 * logout read and clear. init must run before getInstance, getIdentity or logout is used, and
 * getInstance throws NullPointerException until then.
 */
package com.peldavik.qisme.auth

import android.content.Context
import com.peldavik.qisme.auth.data.local.QAuthCache
import com.peldavik.qisme.auth.data.model.QIdentity

/**
 * The sign-in entry point: the config the app builds (with its callbacks), the signed-in identity
 * and log-out.
 */
class QAuth private constructor(val context: Context, val config: Config) {

    /** The identity cached after verification, or null before. */
    fun getIdentity(): QIdentity? = QAuthCache.getLoggedInUser()

    fun logout() {
        // This clears every cached value, not just the identity, so the tokens and the stored
        // phone number or email are removed as well.
        QAuthCache.clear()
    }

    /**
     * The exception carries two codes: errCode is required and errorCode defaults to 0.
     */
    class AuthException(val errCode: Int, message: String?, val errorCode: Int = 0) : Exception(message)

    interface VerificationCallback {
        fun onSuccess(identity: QIdentity, context: Context)
        fun onError(throwable: Throwable)
    }

    interface NumberCallback {
        fun onError(errorMessage: String)
    }

    class Config {
        var appId: String = ""
        var baseUrl: String = ""
        /**
         * authType defaults to PHONE_NUMBER (0), and EMAIL is 1.
         */
        var authType: Int = PHONE_NUMBER
        var logo: Int? = null
        var isShowAppName: Boolean = true
        var isSetLogoInVerify: Boolean = false
        var textLabel: String? = null
        var onClickLogo: android.view.View.OnClickListener? = null
        /**
         * Reading either callback before it is set throws UninitializedPropertyAccessException, so
         * both must be set on the builder before the config is used.
         */
        lateinit var verificationCallback: VerificationCallback
        lateinit var numberCallback: NumberCallback

        companion object {
            const val PHONE_NUMBER = 0
            const val EMAIL = 1
        }
    }

    class ConfigBuilder {
        /**
         * Every setter changes this one Config, and build returns it without copying, so later
         * builder calls still change a config already handed out.
         */
        private val config = Config()
        fun setAppId(appId: String) = apply { config.appId = appId }
        fun setBaseUrl(baseUrl: String) = apply { config.baseUrl = baseUrl }
        fun setAuthType(authType: Int) = apply { config.authType = authType }
        fun setLogo(logo: Int) = apply { config.logo = logo }
        fun setisShowAppName(show: Boolean) = apply { config.isShowAppName = show }
        fun setVerificationCallback(callback: VerificationCallback) = apply { config.verificationCallback = callback }
        fun setNumberCallback(callback: NumberCallback) = apply { config.numberCallback = callback }
        fun setOnClickLogo(onClick: android.view.View.OnClickListener) = apply { config.onClickLogo = onClick }
        fun setTextLabel(label: String?) = apply { config.textLabel = label }
        fun build(): Config = config
    }

    companion object {
        private var instance: QAuth? = null

        @JvmStatic
        fun getInstance(): QAuth = instance!!

        @JvmStatic
        fun init(context: Context, config: Config) {
            // The application context is kept instead of the given context, so an Activity passed
            // here is not held by the singleton. Calling init again replaces the instance.
            instance = QAuth(context.applicationContext, config)
            QAuthCache.init(context.applicationContext)
        }
    }
}
