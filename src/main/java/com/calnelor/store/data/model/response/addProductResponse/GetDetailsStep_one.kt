package com.calnelor.store.data.model.response.addProductResponse

import com.google.gson.annotations.SerializedName

/**
 * Step one of a product: the product itself (data.data, null for a new product) and the
 * categories, types and statuses it is chosen from, as key/value lists that the product refers to
 * by key.
 */
data class GetDetailsStep_one(
    @SerializedName("data")
    val data: DataBeanX
) {
    /**
     * Only data is nullable; the three lists are declared non-null, yet Gson leaves them null if
     * their keys are missing.
     */
    data class DataBeanX(
        @SerializedName("data")
        val data: DataBean?,
        @SerializedName("categories")
        val categories: List<KeyValueBean>,
        @SerializedName("product_types")
        val product_types: List<KeyValueBean>,
        @SerializedName("product_status")
        val product_status: List<KeyValueBean>
    )

    /**
     * manage_inventory is 1 when the product's stock is tracked, 0 when not.
     */
    data class DataBean(
        @SerializedName("sku_id")
        val sku_id: String,
        @SerializedName("product_name")
        val product_name: String,
        @SerializedName("product_description")
        val product_description: String,
        @SerializedName("product_ingredients")
        val product_ingredients: String,
        @SerializedName("product_preparation_time")
        val product_preparation_time: String,
        @SerializedName("sequence")
        val sequence: String,
        @SerializedName("category_id")
        val category_id: Int,
        @SerializedName("sub_category_id")
        val sub_category_id: Int,
        @SerializedName("type")
        val type: Int,
        @SerializedName("manage_inventory")
        val manage_inventory: Int,
        @SerializedName("status")
        val status: Int
    )

    /**
     * key is the number the product stores and value its text; GetSubCategoryResponse uses the
     * same shape for sub-categories, which sub_category_id refers to.
     */
    data class KeyValueBean(
        @SerializedName("key")
        val key: Int,
        @SerializedName("value")
        val value: String
    )
}
