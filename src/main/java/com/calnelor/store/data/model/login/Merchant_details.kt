package com.calnelor.store.data.model.login

import com.google.gson.annotations.SerializedName

/**
 * Name and email are nullable because the stored copies are read back as String?.
 */
data class Merchant_details(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone")
    val phone: String
)
