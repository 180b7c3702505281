package com.calnelor.store.data.model.options

import com.google.gson.annotations.SerializedName

/**
 * The types an option can have; id is what an option's option_type_id refers to.
 */
data class ModelOptionTypes(
    @SerializedName("data")
    val data: List<DataBean>
) {
    /**
     * id is the value that option_type_id in ModelOptionsList points to.
     */
    data class DataBean(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String
    )
}
