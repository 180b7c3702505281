/*
 * Summary of one order: its id, a numeric status alongside its display text, the items as a single
 * string, an order number and a time string, all keyed by identical Gson names.
 */
package com.calnelor.store.data.model.ongoingOrders

import com.google.gson.annotations.SerializedName

data class Info (
        @SerializedName("id")
        val id: Int,
        @SerializedName("status")
        val status: Int,
        @SerializedName("items")
        val items: String,
        @SerializedName("status_text")
        val status_text: String,
        @SerializedName("number")
        val number: Int,
        @SerializedName("time")
        val time: String
)
