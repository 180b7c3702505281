/*
 * Holds a category id and a locale, which Gson writes under the JSON keys category_id and locale.
 */
package com.calnelor.store.data.remote.request.inventoryRequests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetSubCategoriesRequest(
    @Expose
    @SerializedName("category_id")
    var category_id: String,

    @Expose
    @SerializedName("locale")
    var locale: String

)
