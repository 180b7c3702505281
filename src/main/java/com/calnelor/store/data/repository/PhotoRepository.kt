/*
 * Uploads an image file as multipart form data through NetworkService and returns the resulting
 * image URL as a Single.
 */
package com.calnelor.store.data.repository

import com.calnelor.store.data.model.User
import com.calnelor.store.data.remote.NetworkService
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PhotoRepository @Inject constructor(
    private val networkService: NetworkService
) {
    fun uploadPhoto(file: File, user : User): Single<String> {
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        val photoPart = MultipartBody.Part.createFormData("image", file.name, requestFile)
        return networkService
            .doImageUpload(
                photoPart,
                user.id,
                user.accessToken
            )
            .map{ t -> t.data.imageUrl }
    }
}
