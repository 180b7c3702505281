/*
 * Carries new stock, cost and selling price for one product variant, plus a locale, for Gson to
 * write under snake_case keys.
 */
package com.calnelor.store.data.remote.request.inventoryRequests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Stock and prices are non-null Strings, so Gson writes them as JSON strings, not numbers.
 */
data class SaveDataStepThreeRequest(
        @Expose
        @SerializedName("new_stock")
        var newStock: String,

        @Expose
        @SerializedName("product_cost")
        var productCost: String,

        @Expose
        @SerializedName("product_selling_price")
        var productSellingPrice: String,

        @Expose
        @SerializedName("product_variant_id")
        var productVariantId: String,

        @Expose
        @SerializedName("locale")
        var locale: String

)
