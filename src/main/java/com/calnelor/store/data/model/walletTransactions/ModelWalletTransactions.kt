package com.calnelor.store.data.model.walletTransactions

import com.google.gson.annotations.SerializedName

/**
 * Wallet transactions of the store, newest first as the server sends them.
 */
data class ModelWalletTransactions(
    @SerializedName("data")
    val data: List<DataBean>
) {
    /**
     * amount and created_at are text; parse them before sorting or summing.
     */
    data class DataBean(
        @SerializedName("amount")
        val amount: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("created_at")
        val created_at: String
    )
}
