/*
 * Stores auth state as strings in one private shared-preferences file opened by init. The identity
 * is saved as Gson JSON and read back into a QIdentity.
 */
package com.peldavik.qisme.auth.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.peldavik.qisme.auth.data.model.QIdentity

/** The tokens, the phone number or email being verified and the signed-in identity, kept in shared preferences. */
class QAuthCache {
    companion object {
        private var prefs: SharedPreferences? = null

        fun init(context: Context) {
            prefs = context.getSharedPreferences("qauth_cache", Context.MODE_PRIVATE)
        }

        /**
         * Before init, or for a missing key, every getter returns an empty string and every put is
         * skipped without error.
         */
        private fun get(key: String): String = prefs?.getString(key, "") ?: ""
        private fun put(key: String, value: String?) {
            // apply writes to disk in the background, but the new value is visible to the next get
            // at once.
            prefs?.edit()?.putString(key, value)?.apply()
        }

        @JvmStatic var phoneNumber: String
            get() = get("phone_number")
            set(value) = put("phone_number", value)

        @JvmStatic var email: String
            get() = get("email")
            set(value) = put("email", value)

        @JvmStatic var accessToken: String
            get() = get("access_token")
            set(value) = put("access_token", value)

        @JvmStatic var identityToken: String
            get() = get("identity_token")
            set(value) = put("identity_token", value)

        @JvmStatic fun getLoggedInUser(): QIdentity? =
            get("identity").let { if (it.isEmpty()) null else Gson().fromJson(it, QIdentity::class.java) }

        /**
         * putLoggedInUser(null) stores Gson's "null" text rather than removing the key, and
         * getLoggedInUser then gets null back from Gson.
         */
        @JvmStatic fun putLoggedInUser(identity: QIdentity?) = put("identity", Gson().toJson(identity))

        @JvmStatic fun clear() {
            prefs?.edit()?.clear()?.apply()
        }
    }
}
