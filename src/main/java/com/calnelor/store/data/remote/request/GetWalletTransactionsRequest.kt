/*
 * Carries start and end strings plus a locale, all kept as text, which Gson serializes under the
 * matching keys start, end and locale.
 */
package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetWalletTransactionsRequest(
        @Expose
        @SerializedName("start")
        var start: String,
        @Expose
        @SerializedName("end")
        var end: String,
        @Expose
        @SerializedName("locale")
        var locale: String
)
