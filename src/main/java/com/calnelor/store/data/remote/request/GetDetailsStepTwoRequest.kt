package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body sent to fetch a product's variants, inventory or option mapping, in the given locale.
 */
data class GetDetailsStepTwoRequest(
    @Expose
    @SerializedName("product_id")
    var productId : String,
    @Expose
    @SerializedName("locale")
    var locale : String
)
