/*
 * Holds the sticker SDK's app id and token. initZenrovio passes the id to Zenrovio.setup, and
 * login signs a user in with the token from a GlobalScope coroutine, so login returns at once.
 */
package id.jalvevio.android.utils.newsticker

import android.content.Context
import android.util.Log
import com.zenrovio.mojitokcore.Zenrovio
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Sets up the Zenrovio sticker kit for the app and signs the chat user in to it. */
object ZenrovioSetting {
    const val APPLICATION_ID = "YOUR_ZENROVIO_APP_ID"
    const val APPLICATION_TOKEN = "YOUR_ZENROVIO_APP_TOKEN"

    fun initZenrovio(context: Context) {
        Zenrovio.setup(APPLICATION_ID, context)
    }

    fun login(userId: String) {
        GlobalScope.launch {
            // A failed login is only logged, so the caller never learns of it.
            Zenrovio.login(APPLICATION_TOKEN, userId, { e ->
                if (e != null) Log.e("Zenrovio", "login failed: $e")
            })
        }
    }
}
