/*
 * Gson-mapped reply holding a meta block and a list of official accounts.
 */
package id.jalvevio.library.biz.model

import com.google.gson.annotations.SerializedName

data class ResultOfficialAccount(
    @SerializedName("meta") var meta: Meta,
    @SerializedName("data") var data: List<OfficialAccount>)
