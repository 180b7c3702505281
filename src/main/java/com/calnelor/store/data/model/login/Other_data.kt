package com.calnelor.store.data.model.login

import com.google.gson.annotations.SerializedName

/**
 * Profile of the store user; arr_time holds the opening hours, one entry per day.
 */
data class Other_data(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("arr_time")
    val arr_time: List<Arr_time>,
    @SerializedName("merchant_details")
    val merchant_details: Merchant_details,
    @SerializedName("joined_date")
    val joined_date: String,
    @SerializedName("profile_image")
    val profile_image: String
)
