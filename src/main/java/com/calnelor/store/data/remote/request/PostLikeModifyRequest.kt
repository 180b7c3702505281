/*
 * Names a post by its id together with a locale, which Gson writes as postId and locale.
 */
package com.calnelor.store.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostLikeModifyRequest(
        @Expose
        @SerializedName("postId")
        var postId: String,
        @Expose
        @SerializedName("locale")
        var locale: String
)
