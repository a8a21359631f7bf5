/*
 * The view's text is always "<country name> (+<code>)", redrawn by show after each change.
 * nameCode holds the chosen key of PHONE_CODES, and language picks which name table is used. Only
 * the five countries in PHONE_CODES can be chosen, and a setter given anything else keeps the
 * current country.
 */
package id.jalvevio.ccp

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The country code picker of the login screen: shows the selected country's calling code
 * ("+62" for Indonesia, the default) and gives it to the caller. Written from its callers
 * (OtpLoginActivity, ActivityOtpLoginBinding); it holds a small table of countries.
 */
class CountryCodePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    enum class Language { ENGLISH, INDONESIA }

    private var language = Language.INDONESIA
    private var nameCode = "ID"

    /**
     * The init block runs after language and nameCode get their values only because it is declared
     * below them; moved above them, show would read a null nameCode and fail.
     */
    init {
        show()
    }

    val selectedCountryCode: String
        get() = PHONE_CODES.getValue(nameCode).toString()

    val selectedCountryCodeWithPlus: String
        get() = "+$selectedCountryCode"

    fun changeDefaultLanguage(language: Language) {
        this.language = language
        show()
    }

    fun setDefaultCountryUsingPhoneCode(phoneCode: Int) {
        // Takes the first code match in table order: 65 selects "SG", shown in Indonesian as
        // "Singapura (+65)". An unknown code such as 99 keeps the current country.
        PHONE_CODES.entries.firstOrNull { it.value == phoneCode }?.let { nameCode = it.key }
        show()
    }

    fun setDefaultCountryUsingNameCode(code: String) {
        // Case does not matter: "my" selects "MY".
        if (PHONE_CODES.containsKey(code.uppercase())) nameCode = code.uppercase()
        show()
    }

    private fun show() {
        val name = if (language == Language.ENGLISH) NAMES_EN[nameCode] else NAMES_ID[nameCode]
        text = "$name ($selectedCountryCodeWithPlus)"
    }

    companion object {
        private val PHONE_CODES = linkedMapOf("ID" to 62, "MY" to 60, "SG" to 65, "US" to 1, "GB" to 44)
        private val NAMES_EN = mapOf("ID" to "Indonesia", "MY" to "Malaysia", "SG" to "Singapore",
            "US" to "United States", "GB" to "United Kingdom")
        private val NAMES_ID = mapOf("ID" to "Indonesia", "MY" to "Malaysia", "SG" to "Singapura",
            "US" to "Amerika Serikat", "GB" to "Inggris")
    }
}
