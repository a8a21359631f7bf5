/*
 * Gson-mapped tag whose id and name are both nullable.
 */
package id.jalvevio.library.biz.model

import com.google.gson.annotations.SerializedName

data class Tag(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?) {
}
