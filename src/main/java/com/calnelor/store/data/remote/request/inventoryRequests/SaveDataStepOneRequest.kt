/*
 * Holds one product's first-step fields, from SKU and name through category, sub-category, cover
 * image and id, in a form Gson can serialize. @SerializedName writes each camelCase property under
 * its snake_case key, not under its Kotlin name.
 */
package com.calnelor.store.data.remote.request.inventoryRequests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, so the constructor rejects null and values such as sequence,
 * status and manage_inventory go out as text; manageInvwntory is written as manage_inventory.
 */
data class SaveDataStepOneRequest(


        @Expose
        @SerializedName("sku_id")
        var skuId: String,

        @Expose
        @SerializedName("product_name")
        var productName: String,

        @Expose
        @SerializedName("product_ingredients")
        var ingredients: String,

        @Expose
        @SerializedName("status")
        var status: String,

        @Expose
        @SerializedName("product_description")
        var productDescription: String,

        @Expose
        @SerializedName("category_id")
        var categoryId: String,

        @Expose
        @SerializedName("sequence")
        var sequence: String,


        @Expose
        @SerializedName("manage_inventory")
        var manageInvwntory: String,


        @Expose
        @SerializedName("product_preparation_time")
        var preparationTime: String,


        @Expose
        @SerializedName("sub_category_id")
        var subCategoryId: String,

        @Expose
        @SerializedName("type")
        var type: String,

        @Expose
        @SerializedName("product_cover_image")
        var productCoverImage: String,

        @Expose
        @SerializedName("id")
        var id: String,

        @Expose
        @SerializedName("locale")
        var locale: String

)
