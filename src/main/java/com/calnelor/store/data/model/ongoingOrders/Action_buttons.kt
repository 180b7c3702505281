/*
 * Describes one button offered for an order: its text, the colour of that text and an action
 * string, each read under an identical Gson key.
 */
package com.calnelor.store.data.model.ongoingOrders

import com.google.gson.annotations.SerializedName

data class Action_buttons (
    @SerializedName("button_text")
    val button_text: String,
    @SerializedName("button_text_colour")
    val button_text_colour: String,
    @SerializedName("button_action")
    val button_action: String
)
