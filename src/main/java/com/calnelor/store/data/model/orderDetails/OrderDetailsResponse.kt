/*
 * Top-level order details payload: Gson fills it by building the nested Details, Customer_details
 * and other models from their keys, with three JSON arrays becoming lists and invoice_url left a
 * plain string.
 */
package com.calnelor.store.data.model.orderDetails

import com.google.gson.annotations.SerializedName

data class OrderDetailsResponse(
@SerializedName("details")
val details: Details,
@SerializedName("product_details")
val product_details: List<Product_details>,
@SerializedName("bill_details")
val bill_details: List<Bill_details>,
@SerializedName("payment_details")
val payment_details: Payment_details,
@SerializedName("customer_details")
val customer_details: Customer_details,
@SerializedName("driver_details")
val driver_details: Driver_details,
@SerializedName("action_buttons")
val action_buttons: List<Action_buttons>,
@SerializedName("invoice_url")
val invoice_url: String
)
