/*
 * Driver name and phone from JSON, both strings under matching keys.
 */
package com.calnelor.store.data.model.orderDetails

import com.google.gson.annotations.SerializedName

data class Driver_details(
@SerializedName("driver_name")
val driver_name: String,
@SerializedName("driver_phone")
val driver_phone: String
)
