/*
 * Gson request body holding a single styles string, sent under the JSON key arr_style.
 */
package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaveStylesRequest (
    @Expose @SerializedName("arr_style") var arrayStyle: String
)
