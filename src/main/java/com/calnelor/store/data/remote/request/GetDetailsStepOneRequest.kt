/*
 * Request body that Gson writes as product_id and locale strings for a single product.
 */
package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetDetailsStepOneRequest(
    @Expose
    @SerializedName("product_id")
    var productId : String,
    @Expose
    @SerializedName("locale")
    var locale : String

)
