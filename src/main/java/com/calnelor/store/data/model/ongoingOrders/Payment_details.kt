/*
 * Payment info for one order; mode, amount and paid are all strings, so any arithmetic needs
 * parsing first.
 */
package com.calnelor.store.data.model.ongoingOrders

import com.google.gson.annotations.SerializedName

data class Payment_details (
    @SerializedName("payment_mode")
    val payment_mode: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("paid")
    val paid: String
)
