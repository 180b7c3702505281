/*
 * Gson maps a response body with the keys statusCode, message and data onto this class, turning
 * data into a list of Post objects.
 */
package com.calnelor.store.data.model.response

import com.calnelor.store.data.model.Post
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostListResponse(
    @Expose
    @SerializedName("statusCode")
    var statusCode: String,
    @Expose
    @SerializedName("message")
    var message : String,
    @Expose
    @SerializedName("data")
    val data : List<Post>

    )
