/*
 * Holds an order id and a locale, which Gson writes under the JSON keys id and locale.
 */
package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetOrderDetailsRequest(
        @Expose
        @SerializedName("id")
        var orderId: String,
        @Expose
        @SerializedName("locale")
        var locale: String

)
