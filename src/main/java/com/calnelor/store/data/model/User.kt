package com.calnelor.store.data.model

/**
 * User of the post and photo endpoints; id goes out as the x-user-id header.
 */
data class User(
    val id: String,
    val name: String,
    val profilePicUrl: String?,
    val accessToken: String
)
