/*
 * Keeps the signed-in user's session in UserPreferences and calls NetworkService for login and
 * logout. saveCurrentUser writes a Data, such as the one inside a login result, field by field
 * into preferences with the token prefixed by "Bearer ". getCurrentUser reads those fields back
 * into a Data, and doUserLogout sends that object's token. removeToken and removeCurrentUser clear
 * the stored session, key by key or in one call.
 */
package com.calnelor.store.data.repository

import com.calnelor.store.data.local.db.DatabaseService
import com.calnelor.store.data.local.prefs.UserPreferences
import com.calnelor.store.data.model.login.Arr_time
import com.calnelor.store.data.model.login.Data
import com.calnelor.store.data.model.login.Json4Kotlin_Base
import com.calnelor.store.data.model.login.Merchant_details
import com.calnelor.store.data.model.login.Other_data
import com.calnelor.store.data.model.orderDetails.rejectOrder.RejectOrderResponse
import com.calnelor.store.data.remote.NetworkService
import com.calnelor.store.data.remote.request.LoginRequest
import com.google.gson.Gson
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRepository @Inject constructor(
    private val networkService: NetworkService,
    private val databaseService: DatabaseService,
    private val userPreferences: UserPreferences
) {


    /**
     * Merchant name and email are unwrapped with !!, so a null value throws NullPointerException
     * after the earlier user fields have already been written. Store time is always reset to an
     * empty string, and the token is saved as "Bearer " plus the raw token, so abc becomes "Bearer
     * abc".
     */
    fun saveCurrentUser(user: Data) {
        userPreferences.setUserId(user.other_data.id)
        userPreferences.setUserName(user.other_data.name)
        userPreferences.setUserEmail(user.other_data.email)
        userPreferences.setUserPhone(user.other_data.phone.toString())
        userPreferences.setMerchantName(user.other_data.merchant_details.name!!)
        userPreferences.setMerchantEmail(user.other_data.merchant_details.email!!)
        userPreferences.setMerchantPhone(user.other_data.merchant_details.phone.toString())
        userPreferences.setUserImage(user.other_data.profile_image)
        userPreferences.setUseAddress(user.other_data.address)
        userPreferences.setStoreTime("")
        userPreferences.setJoinedDate(user.other_data.joined_date)
        userPreferences.setAccessToken("Bearer " + user.access_token)

    }
    /**
     * Removes the stored fields one key at a time; unlike saveCurrentUser, it does not touch the
     * store time entry.
     */
    fun removeToken() {
        userPreferences.removeUserId()
        userPreferences.removeUserName()
        userPreferences.removeUserEmail()
        userPreferences.removeUserImage()
        userPreferences.removeUserPhone()
        userPreferences.removeMerchantName()
        userPreferences.removeMerchantEmail()
        userPreferences.removeMerchantPhone()
        userPreferences.removeUserAddress()
        userPreferences.removeJoinedDate()
        userPreferences.removeAccessToken()
    }

    fun removeCurrentUser() {
       userPreferences.clearUserSession()
    }

    /**
     * Returns null unless id, name, email and access token are all present; the other fields pass
     * through as stored, even when null.
     */
    fun getCurrentUser(): Data? {
        val defaultArrTimes : ArrayList<Arr_time> = arrayListOf()
        // json is the serialized empty list, "[]", used both as the store-time default and as the
        // source of timelist.
        val json = Gson().toJson(defaultArrTimes)

        val userId = userPreferences.getUserId()
        val userName = userPreferences.getUserName()
        val userEmail = userPreferences.getUserEmail()
        val userPhone = userPreferences.getUserPhone()
        val merchantName = userPreferences.getMerchantName()
        val merchantEmail = userPreferences.getMerchantEmail()
        val merchantPhone = userPreferences.getMerchantPhone()
        val userImage = userPreferences.getUserImage()
        val userAddress= userPreferences.getUserAddress()
        // The returned value is not kept, so the stored store time never reaches the returned
        // user.
        userPreferences.getStoreTime(json)
        val joinDate= userPreferences.getJoinDate()
        val accessToken= userPreferences.getAccessToken()

        // The time list is always built from the empty default list
        val timelist: List<Arr_time> = Gson().fromJson(json, ArrTimeListType().type)

        var user: Data? = null
        if (userId != null && userName != null && userEmail != null && accessToken != null) {
            // Merchant id is fixed at 1 because no merchant id is stored, and the token keeps the
            // "Bearer " prefix added by saveCurrentUser.
            user = Data(
                accessToken,
                Other_data(
                    userId,
                    userName,
                    userEmail,
                    userPhone,
                    userAddress,
                    timelist  ,
                    Merchant_details(
                        1,
                        merchantName,
                        merchantEmail,
                        merchantPhone
                    ),
                    joinDate,
                    userImage
                )
            )
        }
        return user
    }
    /**
     * Maps the login response into a new Json4Kotlin_Base, copying version, result, message and
     * each nested user and merchant field. The token here is the raw value without the "Bearer "
     * prefix, and errors from the login call reach subscribers as the Single's error.
     */
    fun doUserLogin(email: String, password: String, playerId: String, lang: String): Single<Json4Kotlin_Base> {
        return networkService
            .doLoginCall(
                LoginRequest(
                    email, password, playerId, lang
                )
            )
            .map { data ->
                Json4Kotlin_Base(
                    data.version,
                    data.result,
                    data.message,
                    Data(
                        data.data.access_token,
                        Other_data(
                            data.data.other_data.id,
                            data.data.other_data.name,
                            data.data.other_data.email,
                            data.data.other_data.phone,
                            data.data.other_data.address,
                            data.data.other_data.arr_time,
                            Merchant_details(
                                data.data.other_data.merchant_details.id,
                                data.data.other_data.merchant_details.name,
                                data.data.other_data.merchant_details.email,
                                data.data.other_data.merchant_details.phone
                            ),
                            data.data.other_data.joined_date,
                            data.data.other_data.profile_image

                        )
                    )
                )
            }
    }
    /**
     * For a Data from getCurrentUser, access_token already carries the "Bearer " prefix;
     * preferences are not cleared here.
     */
    fun doUserLogout(user: Data): Single<RejectOrderResponse> {
        return networkService.doLogoutCall(user.access_token);

    }
}
