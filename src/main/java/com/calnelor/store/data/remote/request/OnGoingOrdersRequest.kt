/*
 * Gson writes value under the JSON key status and pageNumber under page, so these Kotlin names
 * differ from the wire names.
 */
package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OnGoingOrdersRequest(
        @Expose
        @SerializedName("status")
        var value: String,
        @Expose
        @SerializedName("page")
        var pageNumber: Int,
        @Expose
        @SerializedName("locale")
        var locale: String
)
