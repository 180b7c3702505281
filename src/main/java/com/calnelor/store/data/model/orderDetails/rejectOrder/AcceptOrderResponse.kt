/*
 * Response envelope whose fields map to JSON by property name, with untyped data.
 */
package com.calnelor.store.data.model.orderDetails.rejectOrder

data class AcceptOrderResponse(
    val `data`: List<Any>,
    val message: String,
    val result: String,
    val version: String
)
