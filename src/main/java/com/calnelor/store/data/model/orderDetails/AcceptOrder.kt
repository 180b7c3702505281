/*
 * Gson body carrying one order's identifier under the order_id JSON key.
 */
package com.calnelor.store.data.model.orderDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AcceptOrder(
    @Expose
    @SerializedName("order_id")
    var order_id: String
)
