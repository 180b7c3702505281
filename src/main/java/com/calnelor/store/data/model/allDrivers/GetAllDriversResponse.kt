package com.calnelor.store.data.model.allDrivers

import com.google.gson.annotations.SerializedName

/**
 * Drivers that can be offered an order, under data.drivers.
 */
data class GetAllDriversResponse(
    @SerializedName("data")
    val data: Data
)
