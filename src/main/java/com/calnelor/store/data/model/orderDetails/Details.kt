/*
 * Order header from JSON: id, number, segment_id and status are integers, while the remaining
 * fields, total_items included, are strings; only deliver_on has a constructor default.
 */
package com.calnelor.store.data.model.orderDetails

import com.google.gson.annotations.SerializedName

data class Details(
@SerializedName("id")
val id: Int,
@SerializedName("number")
val number: Int,
@SerializedName("segment_slug")
val segment_slug: String,
@SerializedName("segment_id")
val segment_id: Int,
@SerializedName("status")
val status: Int,
@SerializedName("status_text")
val status_text: String,
@SerializedName("order_time")
val order_time: String,
@SerializedName("total_items")
val total_items: String,
@SerializedName("deliver_on")
val deliver_on: String = ""
)
