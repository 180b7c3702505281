/*
 * Mirrors data.product_variants[], each variant with its id, title and a nested product_inventory
 * holding stock, cost and selling price.
 */
package com.calnelor.store.data.model.response.addProductResponse

import com.google.gson.annotations.SerializedName

/**
 * Variants of a product with their inventory; current_stock is a whole number.
 */
data class GetDetailsStep_three(
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val data: DataBean
) {
    data class DataBean(
        @SerializedName("product_variants")
        val product_variants: List<ProductVariantsBean>
    ) {
        data class ProductVariantsBean(
            @SerializedName("id")
            val id: Int,
            @SerializedName("product_title")
            val product_title: String,
            @SerializedName("product_inventory")
            val product_inventory: ProductInventoryBean
        ) {
            /**
             * Cost and selling price stay strings, so any margin needs parsing first; Gson does
             * not run the Kotlin constructor, so a missing product_inventory arrives as null
             * despite the non-null type.
             */
            data class ProductInventoryBean(
                @SerializedName("current_stock")
                val current_stock: Int,
                @SerializedName("product_cost")
                val product_cost: String,
                @SerializedName("product_selling_price")
                val product_selling_price: String
            )
        }
    }
}
