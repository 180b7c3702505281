/*
 * Describes one product line of an order as Gson parses it, with option texts and an item count.
 */
package com.calnelor.store.data.model.orderDetails

import com.google.gson.annotations.SerializedName

/**
 * Only product_variant has a default value.
 */
data class Product_details(
	@SerializedName("name")
	val name: String,

	@SerializedName("value")
	val value: String,
	@SerializedName("product_variant")
	val product_variant: String = "",

	@SerializedName("bold")
	val bold: Boolean,

	@SerializedName("options")
	val options: List<String>,

	@SerializedName("items")
	val items: Int
)
