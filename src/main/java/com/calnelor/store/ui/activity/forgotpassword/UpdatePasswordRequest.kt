/*
 * Gson request body for setting a new password, sent under the JSON keys password, for, phone,
 * locale and otp. Because "for" is a Kotlin keyword, that property is named strFor.
 */
package com.calnelor.store.ui.activity.forgotpassword

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequest(
    @SerializedName("password")
    @Expose
     var password: String,
    @SerializedName("for")
    @Expose
     var strFor: String,
    @SerializedName("phone")
    @Expose
    var phone: String,
    @SerializedName("locale")
    @Expose
    var locale: String,
    @SerializedName("otp")
    @Expose
    var otp: String
)
