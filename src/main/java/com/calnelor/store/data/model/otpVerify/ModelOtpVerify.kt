package com.calnelor.store.data.model.otpVerify

import com.google.gson.annotations.SerializedName

/**
 * result is the string "1" when the code was sent; otp is kept as text so leading zeros survive.
 */
data class ModelOtpVerify(
    @SerializedName("result")
    val result: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: DataBean
) {
    /**
     * Gson can leave data null when the key is missing, despite its non-null type.
     */
    data class DataBean(
        @SerializedName("otp")
        val otp: String
    )
}
