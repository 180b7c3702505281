/*
 * Gson request body with a status, a status_for value, a product id and a locale, all as plain
 * strings with no checks here.
 */
package com.calnelor.store.data.remote.request.available

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductAvailableRequest (
    @Expose @SerializedName("status_for") var statusFor: String,
    @Expose @SerializedName("product_id") var productId: String,
    @Expose @SerializedName("status") var status: String,
    @Expose @SerializedName("locale") var locale: String
)
