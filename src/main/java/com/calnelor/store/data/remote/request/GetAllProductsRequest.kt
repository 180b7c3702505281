/*
 * Request body with the keys type, page and locale, where page is a JSON number and the value
 * property is sent as type.
 */
package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetAllProductsRequest(
    @Expose
    @SerializedName("type")
    var value : String,
    @Expose
    @SerializedName("page")
    var pageNumber : Int,
    @Expose
    @SerializedName("locale")
    var locale : String
)
