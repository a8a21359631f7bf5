/*
 * Turns the "data" object of a JSON response into a typed value, using Gson set for snake_case
 * keys and a fixed date pattern.
 */
package com.peldavik.qisme.auth.util

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

class DataUtil {
    companion object {
        fun <T> getData(jsonObject: JsonObject, tClass: Class<T>): T {
            // "data" must be a JSON object; it is written back to text and parsed again.
            val data = jsonObject.get("data").asJsonObject.toString()
            return getGson().fromJson(data, tClass)
        }

        fun getGson(): Gson {
            return GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .create()
        }
    }
}
