/*
 * Mirrors data as the product (name and manage_inventory), its variants and two lookup lists; a
 * variant's weight_unit_id and status are matched against the key fields of ArrWeightUnitBean and
 * ProductStatusBean.
 */
package com.calnelor.store.data.model.response.addProductResponse

import com.google.gson.annotations.SerializedName

/**
 * Variants of a product, with the weight units and statuses as key/value lists; the variants
 * refer to them by key.
 */
data class GetDetailsStep_two(
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val data: DataBeanX
) {
    data class DataBeanX(
        @SerializedName("data")
        val data: DataBean,
        @SerializedName("product_variants")
        val product_variants: List<ProductVariantsBean>,
        @SerializedName("arr_weight_unit")
        val arr_weight_unit: List<ArrWeightUnitBean>,
        @SerializedName("product_status")
        val product_status: List<ProductStatusBean>
    ) {
        /**
         * The product itself; manage_inventory is 1 when its stock is tracked.
         */
        data class DataBean(
            @SerializedName("name")
            val name: String,
            @SerializedName("manage_inventory")
            val manage_inventory: Int
        )

        /**
         * product_title, weight and discount may be null; weight_unit_id is an Int, so an absent
         * unit reads as 0 rather than null.
         */
        data class ProductVariantsBean(
            @SerializedName("id")
            val id: Int,
            @SerializedName("sku_id")
            val sku_id: String,
            @SerializedName("product_title")
            val product_title: String?,
            @SerializedName("product_price")
            val product_price: String,
            @SerializedName("weight")
            val weight: String?,
            @SerializedName("weight_unit_id")
            val weight_unit_id: Int,
            @SerializedName("discount")
            val discount: String?,
            @SerializedName("status")
            val status: Int
        )

        /**
         * Same shape as ProductStatusBean and GetDetailsStep_one.KeyValueBean but a distinct type,
         * so lists of one can't stand in for another and equal fields still compare unequal across
         * types.
         */
        data class ArrWeightUnitBean(
            @SerializedName("key")
            val key: Int,
            @SerializedName("value")
            val value: String
        )

        /**
         * Finding a variant's status label means searching this list for the entry whose key
         * equals the variant's status.
         */
        data class ProductStatusBean(
            @SerializedName("key")
            val key: Int,
            @SerializedName("value")
            val value: String
        )
    }
}
