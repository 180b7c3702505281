/*
 * Customer name, phone and drop location from JSON, each a string under matching key.
 */
package com.calnelor.store.data.model.orderDetails

import com.google.gson.annotations.SerializedName

data class Customer_details(
@SerializedName("customer_name")
val customer_name: String,
@SerializedName("customer_phone")
val customer_phone: String,
@SerializedName("drop_location")
val drop_location: String
)
