package com.calnelor.store.data.model.response.addProductResponse

import com.google.gson.annotations.SerializedName

/**
 * Sub-categories of one category, as key/value entries like the step-one lists.
 */
data class GetSubCategoryResponse(
    @SerializedName("data")
    val data: List<GetDetailsStep_one.KeyValueBean>
)
