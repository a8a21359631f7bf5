/*
 * Holds process-wide settings in one singleton: the application context, a brand colour,
 * registered in-app product SKUs, a display limit and language codes. setup must run before
 * applicationContext is read, because the lateinit property throws until it is assigned.
 * getMjtUserAccessToken suspends while fetching a valid user token.
 */
package com.zenrovio.mojitokcore

import android.content.Context
import com.zenrovio.mojitokcore.internal.Language
import com.zenrovio.mojitokcore.internal.MJTAuth
import com.zenrovio.mojitokcore.schema.error.MJTException
import com.zenrovio.mojitokcore.schema.pay.MJTInAppProductSkuHolder
import java.util.regex.Pattern

object MJTManager {
    enum class InAppProduct(val type:String) {
        STICKER_PACK("STICKER_PACK"),
    }

    /**
     * Matches # followed by exactly 6 or 8 hex digits, so "#3278FF" passes and "#FFF" fails.
     */
    private val colorPattern: Pattern =
            Pattern.compile("^#([A-Fa-f0-9]{8}|[A-Fa-f0-9]{6})$")

    private fun isValidColorCode(str:String):Boolean {
        return colorPattern.matcher(str).matches()
    }

    lateinit var applicationContext: Context
    var inAppProductSkuHolder: MJTInAppProductSkuHolder? = null
    var mainColor = "#3278FF"

    fun setMainColorAndValidate(color: String) {
        if (isValidColorCode(color)) {
            mainColor = color
        } else {
            // An invalid colour leaves mainColor unchanged and is only logged.
            DLog.e("MainColor is not valid color code. color=[$color]")
        }
    }

    var dispalyLimit : Int = 50

    suspend fun getMjtUserAccessToken() : String {
        try {
            val user = MJTAuth.instance.getValidMjtUserToken2()
            return user.zenrovioUserAccessToken
        } catch (e:Exception) {
            // MJTException passes through unchanged; any other exception is wrapped with code 9000
            // and its message.
            if (e is MJTException) throw e
            throw MJTException(9000, e.message)
        }

    }

    fun getRegisteredSku(productType:InAppProduct):String? {
        return when(productType) {
            InAppProduct.STICKER_PACK -> {
                // Null when no holder has been registered.
                inAppProductSkuHolder?.stickerPackSku
            }
        }
    }

    fun getRegisteredSkuList():List<String> {
        // Always one element; with no holder or no SKU the list is ["unspecified"].
        return listOf(inAppProductSkuHolder?.stickerPackSku ?: "unspecified")
    }

    fun registerInAppProducts(inAppProductSkuHolder: MJTInAppProductSkuHolder) {
        this.inAppProductSkuHolder = inAppProductSkuHolder
    }

    var searchLang : String? = null
    var rtsLang: String? = null

    fun setSearchLanguage(mjtLanguage: Language) {
        // Both language fields receive the same code.
        searchLang = mjtLanguage.code
        rtsLang = mjtLanguage.code
    }

    fun setup(context: Context) {
        applicationContext = context
    }
}
