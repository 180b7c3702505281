/*
 * Keeps user profile fields, merchant contact details, the store time and the access token in one
 * injected SharedPreferences. Each field has a getter and a setter, and most have a remover, all
 * bound to a key from the companion object. Writes use apply, so later reads in this process see
 * them at once while the disk write happens in the background.
 */
package com.calnelor.store.data.local.prefs

import android.content.SharedPreferences

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserPreferences @Inject constructor(private val prefs: SharedPreferences) {

    /*setting up user data*/

    fun getUserId(): Int? {
        // getInt defaults to 0, so an unset ID comes back as 0 rather than null, even though the
        // return type allows null.
        return prefs.getInt(KEY_USER_ID, 0)
    }

    fun setUserId(userId: Int) {
        prefs.edit().putInt(KEY_USER_ID, userId).apply()
    }

    fun removeUserId() {
        prefs.edit().remove(KEY_USER_ID).apply()
    }

    fun getUserName(): String? {
        // Returns null when no name is saved; the user email, merchant name and merchant email
        // getters behave the same way.
        return prefs.getString(KEY_USER_NAME, null)
    }

    fun setUserName(userName: String) {
        prefs.edit().putString(KEY_USER_NAME, userName).apply()
    }

    fun removeUserName() {
        prefs.edit().remove(KEY_USER_NAME).apply()
    }

    fun getUserEmail(): String? {
        return prefs.getString(KEY_USER_EMAIL, null)
    }

    fun setUserEmail(email: String) {
        prefs.edit().putString(KEY_USER_EMAIL, email).apply()
    }

    fun removeUserEmail() {
        prefs.edit().remove(KEY_USER_EMAIL).apply()
    }


    /*setting up  merchant data*/

    fun getMerchantName(): String? {
        return prefs.getString(KEY_MERCHANT_NAME, null)
    }

    fun setMerchantName(merchantName: String) {
        prefs.edit().putString(KEY_MERCHANT_NAME, merchantName).apply()
    }

    fun removeMerchantName() {
        prefs.edit().remove(KEY_MERCHANT_NAME).apply()
    }


    fun getMerchantEmail(): String? {
        return prefs.getString(KEY_MERCHANT_EMAIL, null)
    }

    fun setMerchantEmail(email: String) {
        prefs.edit().putString(KEY_MERCHANT_EMAIL, email).apply()
    }

    fun removeMerchantEmail() {
        prefs.edit().remove(KEY_MERCHANT_EMAIL).apply()
    }


    fun getMerchantPhone(): String {
        // The default is "", so an unset phone reads as an empty string; the image, user phone,
        // address and join date getters follow the same pattern.
        return prefs.getString(KEY_MERCHANT_PHONE, "").toString()
    }

    fun setMerchantPhone(phone: String) {
        prefs.edit().putString(KEY_MERCHANT_PHONE, phone).apply()
    }

    fun removeMerchantPhone() {
        prefs.edit().remove(KEY_MERCHANT_PHONE).apply()
    }

    /*setting up user data*/

    fun getUserImage(): String {
        return prefs.getString(KEY_USER_IMAGE, "").toString()
    }

    fun setUserImage(image: String) {
        prefs.edit().putString(KEY_USER_IMAGE, image).apply()
    }

    fun removeUserImage() {
        prefs.edit().remove(KEY_USER_IMAGE).apply()
    }

    fun getUserPhone(): String {
        return prefs.getString(KEY_USER_PHONE, "").toString()
    }

    fun setUserPhone(phone: String) {
        prefs.edit().putString(KEY_USER_PHONE, phone).apply()
    }

    fun removeUserPhone() {
        prefs.edit().remove(KEY_USER_PHONE).apply()
    }

    fun getUserAddress(): String {
        return prefs.getString(KEY_USER_ADDRESS, "").toString()
    }

    /**
     * Writes the same key that getUserAddress reads and removeUserAddress clears.
     */
    fun setUseAddress(address: String) {
        prefs.edit().putString(KEY_USER_ADDRESS, address).apply()
    }

    fun removeUserAddress() {
        prefs.edit().remove(KEY_USER_ADDRESS).apply()
    }

    /**
     * The argument is the fallback returned when no store time is saved. This key has no remover,
     * so only clearUserSession drops it.
     */
    fun getStoreTime(emptyList: String): String {
        return prefs.getString(KEY_USER_TIME, emptyList).toString()
    }

    fun setStoreTime(storeTime: String) {
        prefs.edit().putString(KEY_USER_TIME, storeTime).apply()
    }

    fun getJoinDate(): String {
        return prefs.getString(KEY_USER_JOINED_DATE, "").toString()
    }

    fun setJoinedDate(joinedDate: String) {
        prefs.edit().putString(KEY_USER_JOINED_DATE, joinedDate).apply()
    }

    fun removeJoinedDate() {
        prefs.edit().remove(KEY_USER_JOINED_DATE).apply()
    }


    fun getAccessToken(): String? {
        // Null means no token is stored, either because it was never set or because
        // removeAccessToken or clearUserSession removed it.
        return prefs.getString(KEY_ACCESS_TOKEN, null)
    }

    fun setAccessToken(token: String) {
        prefs.edit().putString(KEY_ACCESS_TOKEN, token).apply()
    }

    fun removeAccessToken() {
        prefs.edit().remove(KEY_ACCESS_TOKEN).apply()
    }


    fun clearUserSession() {
        // Removes every key in the injected preferences, not only the constants below, including
        // any written by other code that shares them.
        prefs.edit().clear().apply()
    }

    companion object {
        /**
         * These strings are the keys on disk; changing one leaves values saved under the old
         * string unreadable by these accessors.
         */
        const val KEY_USER_ID = "PREF_KEY_USER_ID"
        const val KEY_USER_NAME = "PREF_KEY_USER_NAME"
        const val KEY_USER_EMAIL = "PREF_KEY_USER_EMAIL"

        const val KEY_MERCHANT_NAME = "KEY_MERCHANR_NAME"
        const val KEY_MERCHANT_EMAIL = "KEY_MERCHANT_EMAIL"
        const val KEY_MERCHANT_PHONE = "KEY_MERCHANT_PHONE"

        const val KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN"
        const val KEY_USER_IMAGE = "KEY_USER_IMAGE"
        const val KEY_USER_PHONE = "KEY_USER_PHONE"
        const val KEY_USER_ADDRESS = "KEY_USER_ADDRESS"
        const val KEY_USER_JOINED_DATE = "KEY_USER_JOINED_DATE"
        const val KEY_USER_TIME = "KEY_USER_TIME"

    }
}
