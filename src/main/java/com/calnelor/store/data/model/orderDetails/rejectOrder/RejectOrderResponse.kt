/*
 * Response envelope read by Gson, with numeric version and result codes and a list of string data.
 */
package com.calnelor.store.data.model.orderDetails.rejectOrder

import com.google.gson.annotations.SerializedName

data class RejectOrderResponse(
    @SerializedName("version")
    val version: Double,
    @SerializedName("result")
    val result: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
	val data: List<String>
)
