/*
 * Declares the authentication contract as suspend functions with two result styles: most return a
 * Result of Auth or Boolean, while registerDeviceToken, checkBlockedPhoneNumber and deleteAccount
 * emit through a Flow instead.
 */
package id.jalvevio.domain.repositories

import com.google.gson.JsonObject
import id.jalvevio.domain.models.Auth
import id.jalvevio.domain.models.IsBlockedPhoneNumber
import id.jalvevio.domain.utils.Result
import java.io.IOException
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    /**
     * Only getNonce declares IOException, so Java callers must handle it as a checked exception
     * here and nowhere else in this interface.
     */
    @Throws(IOException::class)
    suspend fun getNonce(): Result<Auth>
    suspend fun otpLogin(phone: String): Result<Auth>
    suspend fun otpResend(phone: String): Result<Auth>
    suspend fun otpVerify(phone: String, code: String, nonce: String, delete: Boolean): Result<Auth>
    suspend fun registerDeviceToken(token: String): Flow<JsonObject>
    suspend fun checkBlockedPhoneNumber(phoneNumber: String): Flow<IsBlockedPhoneNumber>
    suspend fun deleteAccount(reason: String, opinion: String): Flow<JsonObject>
    suspend fun logout() : Result<Auth>
    suspend fun logoutLocal() : Result<Boolean>
}
