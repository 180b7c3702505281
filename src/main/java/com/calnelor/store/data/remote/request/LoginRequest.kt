/*
 * Bundles an email, password, player id and locale for Gson. Every property has @Expose, so each
 * is kept even when Gson skips unannotated fields, and playerId goes out as player_id.
 */
package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginRequest(
        @Expose
        @SerializedName("email")
        var email: String,
        @Expose
        @SerializedName("password")
        var password: String,
        @Expose
        @SerializedName("player_id")
        var playerId: String,
        @Expose
        @SerializedName("locale")
        var locale: String
)
