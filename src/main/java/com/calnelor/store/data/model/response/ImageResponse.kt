package com.calnelor.store.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply to an image upload; data.imageUrl is the stored image's address.
 */
data class ImageResponse(
    @Expose
    @SerializedName("data")
    val data: DataBean
) {
    data class DataBean(
        @Expose
        @SerializedName("imageUrl")
        val imageUrl: String
    )
}
