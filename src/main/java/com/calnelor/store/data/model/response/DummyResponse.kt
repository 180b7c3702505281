/*
 * Carries the data array as a MutableList of Dummy, so entries can be added or removed after
 * parsing.
 */
package com.calnelor.store.data.model.response

import com.calnelor.store.data.model.Dummy
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DummyResponse(
    @Expose
    @SerializedName("data")
    val data: MutableList<Dummy>
)
