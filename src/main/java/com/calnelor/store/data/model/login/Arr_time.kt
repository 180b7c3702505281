package com.calnelor.store.data.model.login

import com.google.gson.annotations.SerializedName

/**
 * Opening hours for one day; the times are shown as sent.
 */
data class Arr_time(
    @SerializedName("day")
    val day: String,
    @SerializedName("open_time")
    val open_time: String,
    @SerializedName("close_time")
    val close_time: String
)
