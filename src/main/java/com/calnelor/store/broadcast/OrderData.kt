/*
 * Listener contract: implementers get a string through dummyString and ongoing-order Response_data
 * through orderData.
 */
package com.calnelor.store.broadcast

import com.calnelor.store.data.model.ongoingOrders.Response_data

interface OrderData {
    fun dummyString(set: String)

    fun orderData(orderData: Response_data)

}
