/*
 * Has the same keys as AddOptionsRequest plus an "id" string, and status is again an Int that is
 * sent as a JSON number.
 */
package com.calnelor.store.data.remote.request.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddOptionsRequestWithId(

    @field:SerializedName("name")
    @field:Expose
    var name: String,

    @field:SerializedName("option_type_id")
    @field:Expose
    var optionTypeId: String,

    @field:SerializedName("status")
    @field:Expose
    var status: Int,


    @field:SerializedName("id")
    @field:Expose
    var id: String,

    @field:SerializedName("locale")
    @field:Expose
    var locale: String
)
