/*
 * Gson request body carrying a product id, one options string sent under the key arr_option, and a
 * locale.
 */
package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaveOptionsRequest (
  @Expose @SerializedName("product_id") var productId: String,
  @Expose @SerializedName("arr_option") var arrOptions: String,
  @Expose @SerializedName("locale") var locale: String
)
