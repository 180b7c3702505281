/*
 * Gson request body for deleting an option, sending optionId under the "option_id" key together
 * with the locale string.
 */
package com.calnelor.store.data.remote.request.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteOptionRequest(

	@field:SerializedName("option_id")
	@field:Expose
	var optionId: String,

	@field:SerializedName("locale")
	@field:Expose
	var locale: String
)
