package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property named type is sent as product_id, so it must hold a product id.
 */
data class GetDetailsStepTwoRequest(
    @Expose
    @SerializedName("product_id")
    var type : String,
    @Expose
    @SerializedName("locale")
    var locale : String
)
