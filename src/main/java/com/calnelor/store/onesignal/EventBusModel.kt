/*
 * Pairs an order's numeric id with a status text in one value.
 */
package com.calnelor.store.onesignal

data class EventBusModel(var orderId: Int, val status: String)
