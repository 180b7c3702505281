package com.calnelor.store.data.model.styles

import com.google.gson.annotations.SerializedName

/**
 * Styles the store can pick; isChecked marks the ones already chosen.
 */
data class StylesResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: List<DataBean>
) {
    /**
     * isChecked is var, so the chosen state can be toggled on the parsed object.
     */
    data class DataBean(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("isChecked")
        var isChecked: Boolean
    )
}
