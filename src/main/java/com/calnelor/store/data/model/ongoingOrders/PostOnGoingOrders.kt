/*
 * Top-level ongoing-orders response: a numeric version and result code, a message, and the paged
 * Data holding the order entries.
 */
package com.calnelor.store.data.model.ongoingOrders

import com.google.gson.annotations.SerializedName

data class PostOnGoingOrders (

    @SerializedName("version")
    val version: Double,
    @SerializedName("result")
    val result: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: Data
)
