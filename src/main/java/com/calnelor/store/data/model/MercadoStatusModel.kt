package com.calnelor.store.data.model

import com.google.gson.annotations.SerializedName

/**
 * Main-screen status; result is the string "1" on success.
 */
data class MercadoStatusModel(
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val data: DataBean
) {
    /**
     * Gson builds this without the constructor, so a missing key leaves false here.
     */
    data class DataBean(
        @SerializedName("mercado_token_required")
        val mercado_token_required: Boolean
    )
}
