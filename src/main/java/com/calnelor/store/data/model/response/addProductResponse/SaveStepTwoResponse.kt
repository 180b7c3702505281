package com.calnelor.store.data.model.response.addProductResponse

import com.google.gson.annotations.SerializedName

/**
 * Reply to saving a variant or an inventory entry.
 */
data class SaveStepTwoResponse(
    @SerializedName("message")
    val message: String
)
