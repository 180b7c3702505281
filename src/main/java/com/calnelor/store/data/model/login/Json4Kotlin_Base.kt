package com.calnelor.store.data.model.login

import com.google.gson.annotations.SerializedName

/**
 * Login (on-board) response envelope; version and result are numeric, as in PostOnGoingOrders.
 */
data class Json4Kotlin_Base(
    @SerializedName("version")
    val version: Double,
    @SerializedName("result")
    val result: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: Data
)
