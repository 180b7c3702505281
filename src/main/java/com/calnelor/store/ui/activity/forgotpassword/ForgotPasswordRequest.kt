/*
 * Gson request body carrying an email and locale under the JSON keys "email" and "locale", with
 * @Expose marking both for serialization.
 */
package com.calnelor.store.ui.activity.forgotpassword

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(@SerializedName("email")
                                 @Expose
                                 var email: String,
                                 @SerializedName("locale")
                                 @Expose
                                 var locale: String)
