/*
 * One ongoing-order entry, joining its Info summary, its Payment_details and the list of
 * Action_buttons offered for it.
 */
package com.calnelor.store.data.model.ongoingOrders

import com.google.gson.annotations.SerializedName

data class Response_data (

    @SerializedName("info")
    val info: Info,
    @SerializedName("payment_details")
    val payment_details: Payment_details,
    @SerializedName("action_buttons")
    val action_buttons: List<Action_buttons>
)
