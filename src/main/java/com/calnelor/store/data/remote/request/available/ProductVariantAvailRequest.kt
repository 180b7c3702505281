/*
 * Same four string fields as ProductAvailableRequest, except the id is sent under
 * product_variant_id instead of product_id.
 */
package com.calnelor.store.data.remote.request.available

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductVariantAvailRequest (
    @Expose @SerializedName("status_for") var statusFor: String,
    @Expose @SerializedName("product_variant_id") var productVariantId: String,
    @Expose @SerializedName("status") var status: String,
    @Expose @SerializedName("locale") var locale: String
)
