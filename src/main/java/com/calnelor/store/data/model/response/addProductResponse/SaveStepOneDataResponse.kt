package com.calnelor.store.data.model.response.addProductResponse

import com.google.gson.annotations.SerializedName

/**
 * result is the string "1" on success, and data.id is then the saved product's id.
 */
data class SaveStepOneDataResponse(
    @SerializedName("result")
    val result: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: DataBean
) {
    /**
     * id is an int, so a missing id parses as 0; check result first.
     */
    data class DataBean(
        @SerializedName("id")
        val id: Int
    )
}
