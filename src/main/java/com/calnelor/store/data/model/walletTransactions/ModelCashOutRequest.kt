/*
 * Captures only the message string; extra keys in the reply are dropped.
 */
package com.calnelor.store.data.model.walletTransactions

import com.google.gson.annotations.SerializedName

data class ModelCashOutRequest(
    @SerializedName("message")
    val message: String
)
