/*
 * Wraps a user id, which Gson reads and writes under the User-Identifier key.
 */
package com.zenrovio.mojitokcore.schema.request.param

import com.google.gson.annotations.SerializedName

data class UserIdentifierOfCustomerApp(
    @SerializedName("User-Identifier")
    val userId: String
)
