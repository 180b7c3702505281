/*
 * Pairs an order id with a driver id and a locale, which Gson writes in snake case as order_id,
 * driver_id and locale.
 */
package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ManualRideRequest(
        @Expose
        @SerializedName("order_id")
        var orderId: String,
        @Expose
        @SerializedName("driver_id")
        var driverId: String,
        @Expose
        @SerializedName("locale")
        var locale: String

        )
