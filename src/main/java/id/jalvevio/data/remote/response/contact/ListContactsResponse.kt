/*
 * Gson fills a list of contact responses from the JSON "data" array.
 */
package id.jalvevio.data.remote.response.contact

import com.google.gson.annotations.SerializedName

data class ListContactsResponse (
    @field:SerializedName("data")
    val data: List<ContactResponse>
)
