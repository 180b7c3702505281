/*
 * Gson request body pairing an order id with a code, which is sent under the JSON key otp, plus a
 * locale.
 */
package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyCodeRequest (
  @Expose @SerializedName("order_id") var orderId: String,
  @Expose @SerializedName("otp") var code: String,
  @Expose @SerializedName("locale") var locale: String
)
