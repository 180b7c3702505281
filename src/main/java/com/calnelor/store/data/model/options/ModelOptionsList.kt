/*
 * Mirrors the options reply: a result string, then data.response_data with one entry per option
 * holding its id, name, type name and option_type_id.
 */
package com.calnelor.store.data.model.options

import com.google.gson.annotations.SerializedName

/**
 * Options of the store; result is the string "1" on success. status is 1 for active, 2 for
 * inactive.
 */
data class ModelOptionsList(
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val data: DataBean?
) {
    /**
     * Both data and response_data are nullable, so check each before iterating; the list may also
     * be empty.
     */
    data class DataBean(
        @SerializedName("response_data")
        val response_data: List<ResponseDataBean>?
    ) {
        data class ResponseDataBean(
            @SerializedName("id")
            val id: Int,
            @SerializedName("option_name")
            val option_name: String,
            @SerializedName("option_type")
            val option_type: String,
            @SerializedName("option_type_id")
            val option_type_id: Int,
            @SerializedName("status")
            val status: Int
        )
    }
}
