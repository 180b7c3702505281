package com.calnelor.store.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply to a post creation; data holds the fields the new Post is built from.
 */
data class PostCreationResponse(
    @Expose
    @SerializedName("data")
    val data: DataBean
) {
    /**
     * Width and height are int here but Integer in Post; a missing key parses as 0, not null.
     */
    data class DataBean(
        @Expose
        @SerializedName("id")
        val id: String,
        @Expose
        @SerializedName("imageUrl")
        val imageUrl: String,
        @Expose
        @SerializedName("imageWidth")
        val imageWidth: Int,
        @Expose
        @SerializedName("imageHeight")
        val imageHeight: Int,
        @Expose
        @SerializedName("createdAt")
        val createdAt: String
    )
}
