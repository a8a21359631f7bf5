/*
 * Immutable identity record with profile fields; only fullname may be null, and additionalInfos
 * carries extra fields as a raw Gson JsonObject.
 */
package com.peldavik.qisme.auth.data.model

import com.google.gson.JsonObject

data class QIdentity(
    val id: String,
    val phoneNumber: String,
    val fullname: String?,
    val email: String,
    val description: String,
    val peldavikEmail: String,
    val gender: String,
    val dateOfBirth: String,
    val avatarUrl: String,
    val isPublic: Boolean,
    val isOfficial: Boolean,
    val countryCode: String,
    val additionalInfos: JsonObject
)
