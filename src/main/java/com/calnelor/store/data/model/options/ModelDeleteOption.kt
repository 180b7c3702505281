/*
 * Reads only the message string from the reply; Gson skips other keys.
 */
package com.calnelor.store.data.model.options

import com.google.gson.annotations.SerializedName

data class ModelDeleteOption(
    @SerializedName("message")
    val message: String
)
