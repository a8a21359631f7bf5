/*
 * Carries the generic type List<Long> so Gson can serialize and deserialize it.
 */
package id.jalvevio.data.repositories

import com.google.gson.reflect.TypeToken

class ChatRoomIdListToken : TypeToken<List<Long>>()
