package com.calnelor.store.data.model.allDrivers

import com.google.gson.annotations.SerializedName

/**
 * distance is display text (for example "2 km"), not a number.
 */
data class Drivers(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("distance")
    val distance: String,
    @SerializedName("profile_image")
    val profile_image: String
)
