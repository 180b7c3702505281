package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the dummy list request.
 */
data class DummyRequest(
        @Expose
        @SerializedName("id")
        var id: String
)
