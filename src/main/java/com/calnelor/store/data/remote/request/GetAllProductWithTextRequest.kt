/*
 * Request body that Gson serializes with the keys type, search_text, is_search and locale; the
 * value property goes out under the key type, and is_search is a string.
 */
package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetAllProductWithTextRequest(
    @Expose
    @SerializedName("type")
    var value : String,
    @Expose
    @SerializedName("search_text")
    var searchText : String,
    @Expose
    @SerializedName("is_search")
    var isSearch : String,
    @Expose
    @SerializedName("locale")
    var locale : String
)
