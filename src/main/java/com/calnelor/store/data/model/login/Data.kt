package com.calnelor.store.data.model.login

import com.google.gson.annotations.SerializedName

/**
 * The logged-in user: the token sent in the Authorization header and the profile details.
 */
data class Data(
    @SerializedName("access_token")
    val access_token: String,
    @SerializedName("other_data")
    val other_data: Other_data
)
