/*
 * Entries keep order number, amount and creation time as strings, so any totals or date ordering
 * need parsing first.
 */
package com.calnelor.store.data.model.earnings

import com.google.gson.annotations.SerializedName

/**
 * What the store earned, one entry per order.
 */
data class ModelEarnings(
    @SerializedName("data")
    val data: List<DataBean>
) {
    data class DataBean(
        @SerializedName("order_number")
        val order_number: String,
        @SerializedName("amount")
        val amount: String,
        @SerializedName("created_at")
        val created_at: String
    )
}
