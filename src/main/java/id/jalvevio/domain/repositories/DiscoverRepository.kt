/*
 * Declares discover and bot contracts as suspend functions that each return a Result, with list
 * queries paged by required page and limit Ints.
 */
package id.jalvevio.domain.repositories

import com.google.gson.JsonObject
import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.models.discover.Visit
import id.jalvevio.domain.utils.Result

interface DiscoverRepository {
    suspend fun getDiscover(page:Int, limit:Int):Result<List<OtherUser>>
    suspend fun searchDiscover(key:String, page:Int, limit:Int):Result<List<OtherUser>>
    suspend fun addBot(contactId:Long, password:String):Result<ErrorResponse>
    suspend fun removeBot(contactId:Long):Result<ErrorResponse>
    suspend fun getAddedBots(page:Int, limit:Int):Result<List<OtherUser>>
    /**
     * The button is passed as a raw Gson JsonObject, and the room id is a String here, while
     * trackVisitRoom takes a Long.
     */
    suspend fun trackClickButton(yourPeldavikEmail:String, jalveVioRoomId:String,  jsonButton:JsonObject):Result<ErrorResponse>
    suspend fun trackVisitRoom(userId:Long):Result<Visit>
    suspend fun deleteBot(usernameBot:String): Result<ErrorResponse>
}
