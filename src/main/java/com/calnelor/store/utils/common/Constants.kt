/*
 * Shared constants: a -1 sentinel index, order-state strings and payment-type strings.
 */
package com.calnelor.store.utils.common

object Constants {
    const val NULL_INDEX = -1L
    const val NEW_ORDER = "ORDER_PLACED"
    const val ORDER_ACCEPTED = "ORDER_ACCEPTED"
    const val ORDER_DELIVERED = "ORDER_DELIVERED"
    const val ORDER_CANCELLED = "ORDER_CANCELLED"

    const val NON_CASH = "NonCash"
    const val CASH = "Cash"
    const val DEBIT = "Debit"
    const val CREDIT = "Credit"
    const val CASH_BACK = "CashBack"
}
