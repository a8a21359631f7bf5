/*
 * Gives Gson the generic type List<Long>, which a plain class literal cannot express.
 */
package id.jalvevio.data.repositories

import com.google.gson.reflect.TypeToken

internal class PinnedRoomListToken() : TypeToken<List<Long>>()
