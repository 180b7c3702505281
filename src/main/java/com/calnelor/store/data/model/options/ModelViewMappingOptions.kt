/*
 * Mirrors the nesting data.response_data[].options[]: each group names its type and lists its
 * options, and only amount and isChecked can be changed after parsing.
 */
package com.calnelor.store.data.model.options

import com.google.gson.annotations.SerializedName

/**
 * Option groups of a product; each group lists its options with their checked state and amount.
 */
data class ModelViewMappingOptions(
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val data: DataBean
) {
    data class DataBean(
        @SerializedName("response_data")
        val response_data: List<ResponseDataBean>
    ) {
        data class ResponseDataBean(
            @SerializedName("type")
            val type: String,
            @SerializedName("options")
            val options: List<OptionsBean>
        ) {
            /**
             * Because amount and isChecked are var in a data class, editing them changes equals
             * and hashCode, so don't edit an OptionsBean while it is a key in a hash set or map.
             */
            data class OptionsBean(
                @SerializedName("id")
                val id: Int,
                @SerializedName("name")
                val name: String,
                @SerializedName("amount")
                var amount: String,
                @SerializedName("isChecked")
                var isChecked: Boolean,
                @SerializedName("isShow_amount_field")
                val isShow_amount_field: Boolean
            )
        }
    }
}
