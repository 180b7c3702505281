/*
 * Carries a cash-out amount and a locale, which Gson writes under the JSON keys amount and locale.
 */
package com.calnelor.store.data.remote.request.cashout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The amount is a String, so Gson writes it as a JSON string rather than a number.
 */
data class CashOutRequest(
    @SerializedName("amount")
    @Expose
    var amount:String,
    @SerializedName("locale")
    @Expose
    var locale:String
)
