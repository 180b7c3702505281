/*
 * One action button from JSON; button_ prefixed keys map to shorter property names.
 */
package com.calnelor.store.data.model.orderDetails

import com.google.gson.annotations.SerializedName

data class Action_buttons(
@SerializedName("button_action")
val action: String,
@SerializedName("button_text")
val text: String,
@SerializedName("button_text_colour")
val color: String
)
