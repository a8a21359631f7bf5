/*
 * Declares call contracts in pairs: checkUser and addUser return a Result of a Response subtype
 * and declare IOException, while checkUserV2 and addUserV2 take the same arguments but emit
 * through a Flow with no checked exception.
 */
package id.jalvevio.domain.repositories

import id.jalvevio.domain.models.call.AddNumberResponse
import id.jalvevio.domain.models.call.CaCallSystemMessage
import id.jalvevio.domain.models.call.CaHistoryCall
import id.jalvevio.domain.models.call.CheckNumberResponse
import id.jalvevio.domain.models.call.Response
import id.jalvevio.domain.utils.Result
import java.io.IOException
import kotlinx.coroutines.flow.Flow

interface CallRepository {
    @Throws(IOException::class)
    suspend fun checkUser(phoneNumber:String):Result<Response.ResponseCheckPeer>
    suspend fun checkUserV2(phoneNumber:String): Flow<CheckNumberResponse>
    @Throws(IOException::class)
    suspend fun addUser(user:String, secret:String, email:String, avatar:String, name:String):Result<Response.ResponseMessage>
    suspend fun addUserV2(user:String, secret:String, email:String, avatar:String, name:String):Flow<AddNumberResponse>
    /**
     * Every argument except isVideo is a String, including duration and connectAt, so callers
     * format those values before calling.
     */
    suspend fun saveHistoryCall(email:String, type:String, isVideo:Boolean, event:String, duration:String, connectAt:String) : Flow<CaCallSystemMessage>
    suspend fun getHistoryCall(limit: Int, page: Int): Flow<List<CaHistoryCall>>
    @Throws(IOException::class)
    suspend fun getDetailUser(phoneNumber:String): Result<Response.ResponseDetailUser>
}
