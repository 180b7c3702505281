package com.calnelor.store.data.model.otpVerify

import com.google.gson.annotations.SerializedName

/**
 * result is the string "1" when the password was changed.
 */
data class ModelUpdatePassword(
    @SerializedName("result")
    val result: String,
    @SerializedName("message")
    val message: String
)
