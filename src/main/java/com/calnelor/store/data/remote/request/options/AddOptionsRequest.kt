/*
 * Gson request body for adding an option, with status as an Int so it is sent as a JSON number
 * while the other fields are strings.
 */
package com.calnelor.store.data.remote.request.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddOptionsRequest(

	@field:SerializedName("name")
	@field:Expose
	var name: String,

	@field:SerializedName("option_type_id")
	@field:Expose
	var optionTypeId: String,

	@field:SerializedName("status")
	@field:Expose
	var status: Int,

	@field:SerializedName("locale")
	@field:Expose
	var locale: String
)
