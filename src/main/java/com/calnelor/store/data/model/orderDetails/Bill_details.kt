/*
 * One bill row: name, value kept as a string, and a bold flag.
 */
package com.calnelor.store.data.model.orderDetails

import com.google.gson.annotations.SerializedName

data class Bill_details(
@SerializedName("name")
val name: String,
@SerializedName("value")
val value: String,

@SerializedName("bold")
val bold: Boolean
)
