/*
 * Describes an image by its URL, integer width and integer height, plus a locale. Gson keeps the
 * camelCase keys imgUrl, imgWidth and imgHeight exactly as the properties are named.
 */
package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostCreationRequest(
        @Expose
        @SerializedName("imgUrl")
        var imgUrl: String,
        @Expose
        @SerializedName("imgWidth")
        var imgWidth: Int,
        @Expose
        @SerializedName("imgHeight")
        var imgHeight: Int,
        @Expose
        @SerializedName("locale")
        var locale: String
)
