/*
 * Builds the JSON bodies for the passcode, resend and verification requests. Each body puts the
 * app id at the top level and the user fields under "user", in the order given.
 */
package com.peldavik.qisme.auth.data.network

import com.google.gson.JsonObject

/**
 * Builds the bodies of the auth requests: {"app_id": ..., "user": {...}}.
 */
object AuthClient {

    private fun request(appId: String, vararg user: Pair<String, String?>): JsonObject {
        val body = JsonObject()
        body.addProperty("app_id", appId)
        val u = JsonObject()
        // A null value is added as JSON null, so the key is still present in the body.
        for ((key, value) in user) u.addProperty(key, value)
        body.add("user", u)
        return body
    }

    @JvmStatic
    fun requestPasscode(appId: String, phoneNumber: String): JsonObject =
        request(appId, "phone_number" to phoneNumber)

    @JvmStatic
    fun requestPasscodeEmail(appId: String, email: String): JsonObject = request(appId, "email" to email)

    @JvmStatic
    fun requestResendPasscode(appId: String, phoneNumber: String): JsonObject =
        request(appId, "phone_number" to phoneNumber)

    @JvmStatic
    fun requestResendPasscodeEmail(appId: String, email: String): JsonObject = request(appId, "email" to email)

    @JvmStatic
    fun requestVerification(appId: String, phoneNumber: String, passcode: String, nonce: String, switch: String): JsonObject =
        request(appId, "phone_number" to phoneNumber, "passcode" to passcode, "nonce" to nonce, "switch_device" to switch)

    @JvmStatic
    fun requestVerificationEmail(appId: String, email: String, passcode: String, nonce: String): JsonObject =
        request(appId, "email" to email, "passcode" to passcode, "nonce" to nonce)
}
