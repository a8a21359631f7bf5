/*
 * Wraps the remote authentication API for phone-number OTP sign-in, logout, account deletion and
 * device-token registration. It turns each Retrofit response into a Result or a Flow. In the
 * request-style methods, a successful body goes through AuthMapperRemote and an empty successful
 * body becomes Success(null). An error body is parsed with Gson as AuthResponse and returned as
 * ErrorData, and a missing error body becomes a plain Error. otpVerify writes the signed-in user
 * as JSON under the "user" preference, which logout, registerDeviceToken and deleteAccount later
 * read back for the access token.
 */
package id.jalvevio.data.repositories

import android.os.Build
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.peldavik.sdk.chat.core.PeldavikCore

import id.jalvevio.data.local.dao.CommentDao
import id.jalvevio.data.local.dao.ContactDao
import id.jalvevio.data.local.dao.MutedRoomDao
import id.jalvevio.data.local.dao.PinRoomDao
import id.jalvevio.data.local.dao.RoomDao
import id.jalvevio.data.mapper.AuthMapperRemote
import id.jalvevio.data.remote.api.AuthApiService
import id.jalvevio.data.remote.request.DeleteAccountRequest
import id.jalvevio.data.remote.request.OtpVerifyRequest
import id.jalvevio.data.remote.response.AuthResponse
import id.jalvevio.domain.models.Auth
import id.jalvevio.domain.models.IsBlockedPhoneNumber
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.repositories.AuthRepository
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Retrofit

/**
 * The DAOs, prefs and chat SDK are used here only to wipe local data on logout and account
 * deletion; the Retrofit instance is used once to build authApi.
 */
class AuthRepositoryImpl(
    retrofit: Retrofit,
    private val roomDao: RoomDao,
    private val contactDao: ContactDao,
    private val commentDao: CommentDao,
    private val pinRoomDao: PinRoomDao,
    private val mutedRoomDao: MutedRoomDao,
    private val prefs: AppPrefs
) : AuthRepository {

    /**
     * Built once per repository instance; every network call in this class goes through this
     * service proxy.
     */
    private val authApi = retrofit.create(AuthApiService::class.java)

    override suspend fun otpLogin(phone: String): Result<Auth> {
        // Fields use the bracketed user[...] key form, and device_details joins brand, model and
        // Android release into one string such as "Brand Model, Android 14".
        var response = authApi.authPhoneNumber(
            mapOf(
                "user[app_id]" to "YOUR_APP_ID",
                "user[phone_number]" to phone,
                "user[device_details]" to "${Build.BRAND} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"
            )
        )
        return if (response.isSuccessful) {
            response.body()?.let {
                Result.Success(AuthMapperRemote().transform(it))
            } ?: run {
                Result.Success(null)
            }
        } else {
            // The error body is parsed with the same AuthResponse shape as a success body, so the
            // mapper can pass server-side error details back as ErrorData instead of a bare
            // exception.
            response.errorBody()?.let {
                val responseError = Gson().fromJson(
                    it.string(),
                    AuthResponse::class.java
                )
                Result.ErrorData(AuthMapperRemote().transform(responseError))
            } ?: run {
                Result.Error(Exception("Invalid data/failure"))
            }
        }
    }

    override suspend fun getNonce(): Result<Auth> {
        val response = authApi.getNonce("YOUR_APP_ID")
        return if (response.isSuccessful) {
            response.body()?.let {
                Result.Success(AuthMapperRemote().transform(it))
            } ?: run {
                Result.Success(null)
            }
        } else {
            response.errorBody()?.let {
                val responseError = Gson().fromJson(
                    it.string(),
                    AuthResponse::class.java
                )
                Result.ErrorData(AuthMapperRemote().transform(responseError))
            } ?: run {
                Result.Error(Exception("Invalid data/failure"))
            }
        }
    }

    /**
     * Sends the same fields as otpLogin and handles the result the same way, but calls the resend
     * endpoint.
     */
    override suspend fun otpResend(phone: String): Result<Auth> {
        val response = authApi.resendPasscodePhoneNumber(
            mapOf(
                "user[app_id]" to "YOUR_APP_ID",
                "user[phone_number]" to phone,
                "user[device_details]" to "${Build.BRAND} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"
            )
        )
        return if (response.isSuccessful) {
            response.body()?.let {
                Result.Success(AuthMapperRemote().transform(it))
            } ?: run {
                Result.Success(null)
            }
        } else {
            response.errorBody()?.let {
                val responseError = Gson().fromJson(
                    it.string(),
                    AuthResponse::class.java
                )
                Result.ErrorData(AuthMapperRemote().transform(responseError))
            } ?: run {
                Result.Error(Exception("Invalid data/failure"))
            }
        }
    }

    override suspend fun otpVerify(
        phone: String,
        code: String,
        nonce: String,
        delete: Boolean
    ): Result<Auth> {
        // The delete flag is sent as the string "true" or "false" at the top level of the request,
        // beside a nested user holding app id, nonce, code and phone.
        val response = authApi.verifyPhoneNumber(
            OtpVerifyRequest(
                delete.toString(),
                OtpVerifyRequest.User(
                    "YOUR_APP_ID",
                    nonce,
                    code,
                    phone
                )
            )
        )
        return if (response.isSuccessful) {
            response.body()?.let {
                val data = it.data
                // A successful body without data still returns Success but leaves the stored user
                // untouched, so a previous "user" entry stays in place.
                if (data != null) {
                    // Store the verified user locally
                    val caUser = CaUser(
                        data.id,
                        it.access_token,
                        it.identity_token,
                        data.fullname,
                        data.phone_number,
                        data.secondary_phone_number,
                        data.gender,
                        data.date_of_birth,
                        data.is_public,
                        data.country_name,
                        data.avatar_url,
                        data.description,
                        data.email,
                        data.peldavik_email,
                        data.additional_infos.accept_newsletter.toBoolean()
                    )
                    // The whole CaUser, including both tokens, is stored as JSON under "user". The
                    // newsletter flag comes from Kotlin's String.toBoolean, so only "true" in any
                    // letter case gives true.
                    val userJson = Gson().toJson(caUser)
                    prefs.setValue("user", userJson)
                }
                Result.Success(AuthMapperRemote().transform(it))
            } ?: run {
                Result.Success(null)
            }
        } else {
            response.errorBody()?.let {
                val responseError = Gson().fromJson(
                    it.string(),
                    AuthResponse::class.java
                )
                Result.ErrorData(AuthMapperRemote().transform(responseError))
            } ?: run {
                Result.Error(Exception("Invalid data/failure"))
            }
        }
    }

    override suspend fun logout(): Result<Auth> {
        // Reads back the user that otpVerify stored; its identity token is sent as the devicetoken
        // field alongside the access token.
        val user = prefs.getStringValue("user", "").let {
            Gson().fromJson(it, CaUser::class.java)
        }
        val response = authApi.logout(
            mapOf(
                "access_token" to user.access_token,
                "devicetoken" to user.identity_token
            )
        )
        // Local data is wiped as soon as the request returns, before its status is checked. The
        // returned Result therefore reflects only the server call, while local state is cleared
        // either way.
        logoutLocal()
        return if (response.isSuccessful) {
            response.body()?.let {
                Result.Success(AuthMapperRemote().transform(it))
            } ?: run {
                Result.Success(null)
            }
        } else {
            response.errorBody()?.let {
                val responseError = Gson().fromJson(
                    it.string(),
                    AuthResponse::class.java
                )
                Result.ErrorData(AuthMapperRemote().transform(responseError))
            } ?: run {
                Result.Error(Exception("Invalid data/failure"))
            }
        }
    }

    override suspend fun logoutLocal(): Result<Boolean> {
        // The language is read before prefs.clear() and written back afterwards so it survives the
        // wipe. Room tables and the chat SDK user are cleared before the preferences.
        val lang = prefs.getStringValue("lang", Locale.getDefault().language)
        roomDao.deleteRooms()
        contactDao.deleteAllContact()
        commentDao.deleteComments()
        pinRoomDao.clearRooms()
        mutedRoomDao.clearRooms()
        PeldavikCore.clearUser()
        prefs.clear()
        prefs.setValue("lang", lang)
        prefs.setValue("skip_onboarding", true)
        return Result.Success(true)
    }

    /**
     * Emits the API result once, on the IO dispatcher; nothing is cached or written locally.
     */
    override suspend fun checkBlockedPhoneNumber(phoneNumber: String): Flow<IsBlockedPhoneNumber> = flow {
        emit(authApi.checkBlockedPhoneNumber(phoneNumber))
    }.flowOn(Dispatchers.IO)

    override suspend fun registerDeviceToken(token: String): Flow<JsonObject> {
        // The stored user and the request map are built as soon as this method is called, but the
        // request itself runs only when the returned flow is collected.
        val user = prefs.getStringValue("user", "").let {
            Gson().fromJson(it, CaUser::class.java)
        }
        val userMap = mapOf(
            "access_token" to user.access_token,
            "user_type" to "android",
            "devicetoken" to token
        )
        return flow {
            emit(authApi.registerDeviceToken(userMap))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun deleteAccount(reason: String, opinion: String): Flow<JsonObject> {
        val body = DeleteAccountRequest(reason, opinion)
        val user = prefs.getStringValue("user", "").let {
            Gson().fromJson(it, CaUser::class.java)
        }
        // Here the access token is sent as a Bearer header value, whereas logout and
        // registerDeviceToken send it as a map field.
        val accessToken = "Bearer " + user.access_token
        // Captured outside the flow because the preferences are cleared inside it before the
        // language is restored.
        val lang = prefs.getStringValue("lang", Locale.getDefault().language)
        return flow {
            // The cleanup below runs only when the flow is collected and only after the request
            // returns. It clears the same tables, SDK user and preferences as logoutLocal and
            // restores the language, without setting skip_onboarding.
            val response = authApi.hapusAkun(accessToken, body)
            roomDao.deleteRooms()
            contactDao.deleteAllContact()
            commentDao.deleteComments()
            pinRoomDao.clearRooms()
            mutedRoomDao.clearRooms()
            PeldavikCore.clearUser()
            prefs.clear()
            prefs.setValue("lang", lang)
            emit(response)
            Log.e("deleteaccountResponse", response.toString())
        }.flowOn(Dispatchers.IO)
    }
}
