/*
 * One page of ongoing orders: the current page number, the next page URL and the Response_data
 * entries on that page.
 */
package com.calnelor.store.data.model.ongoingOrders

import com.google.gson.annotations.SerializedName

data class Data (
    @SerializedName("current_page")
    val current_page: Int,
    @SerializedName("next_page_url")
    val next_page_url: String,
    @SerializedName("response_data")
    val response_data: List<Response_data>
)
