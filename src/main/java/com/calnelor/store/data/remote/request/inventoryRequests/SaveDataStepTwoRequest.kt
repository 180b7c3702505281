/*
 * Gson request body for the second save step of an inventory item: each property is written under
 * the JSON key in its @SerializedName, so productName is sent as "title".
 */
package com.calnelor.store.data.remote.request.inventoryRequests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaveDataStepTwoRequest(

    @field:SerializedName("sku_id")
    @field:Expose
    var skuId: String,

    @field:SerializedName("title")
    @field:Expose
    var productName: String,

    @field:SerializedName("status")
    @field:Expose
    var status: String,

    @field:SerializedName("price")
    @field:Expose
    var price: String,

    @field:SerializedName("discount")
    @field:Expose
    var discount: String,

    @field:SerializedName("weight_unit_id")
    @field:Expose
    var weightUnitId: String,

    @field:SerializedName("weight")
    @field:Expose
    var weight: String,

    @field:SerializedName("product_id")
    @field:Expose
    var productId: String,

    @field:SerializedName("product_variant_id")
    @field:Expose
    var productVariantId: String,

    @field:SerializedName("locale")
    @field:Expose
    var locale: String
)
