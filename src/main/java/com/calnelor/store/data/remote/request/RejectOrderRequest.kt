/*
 * Carries an order id and a locale, which Gson serializes with the snake case key order_id.
 */
package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RejectOrderRequest(
        @Expose
        @SerializedName("order_id")
        var orderId: String,

        @Expose
        @SerializedName("locale")
        var locale: String
)
