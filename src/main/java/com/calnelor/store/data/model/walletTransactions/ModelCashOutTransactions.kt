package com.calnelor.store.data.model.walletTransactions

import com.google.gson.annotations.SerializedName

/**
 * Cash-outs the store has requested, each with its status text (for example "Pending").
 */
data class ModelCashOutTransactions(
    @SerializedName("data")
    val data: List<DataBean>
) {
    /**
     * amount is text as sent; parse it before summing, and compare status as a string.
     */
    data class DataBean(
        @SerializedName("amount")
        val amount: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("created_at")
        val created_at: String
    )
}
