/*
 * Holds the drivers array found inside the all-drivers reply's data object.
 */
package com.calnelor.store.data.model.allDrivers

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("drivers")
    val drivers: List<Drivers>
)
