/*
 * Keeps only the reply's message text; any other keys are ignored.
 */
package com.calnelor.store.data.model.orderDetails.orderVerify

import com.google.gson.annotations.SerializedName

data class OrderVerifyResponse(
    @SerializedName("message")
    val message: String
)
