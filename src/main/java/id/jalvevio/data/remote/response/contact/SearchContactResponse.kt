/*
 * Gson fills a single contact response from the JSON "data" field.
 */
package id.jalvevio.data.remote.response.contact

import com.google.gson.annotations.SerializedName

data class SearchContactResponse(
    @field:SerializedName("data")
    val data: ContactResponse
)
