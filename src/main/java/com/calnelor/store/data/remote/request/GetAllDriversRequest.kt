/*
 * Request body that Gson serializes to JSON with the keys order_id and locale, both sent as
 * strings.
 */
package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetAllDriversRequest(
    @Expose
    @SerializedName("order_id")
    var orderId : String,
    @Expose
    @SerializedName("locale")
    var locale : String
)
