/*
 * Maps an order's payment JSON into four strings, each keyed by a matching name through Gson.
 */
package com.calnelor.store.data.model.orderDetails

import com.google.gson.annotations.SerializedName

/**
 * Amount is kept as text, not a number.
 */
data class Payment_details(
	@SerializedName("paid_status")
	val paid_status: String,

	@SerializedName("payment_mode")
	val payment_mode: String,

	@SerializedName("amount")
	val amount: String,

	@SerializedName("currency")
	val currency: String,
)
