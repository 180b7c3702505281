/*
 * Holds the relative request paths that Retrofit resolves against the base URL given to
 * Networking.create. Because each is a const val, the strings can be used directly as arguments in
 * Retrofit method annotations. Most paths share the api/business-segment prefix, and the rest are
 * plain or store-prefixed paths.
 */
package com.calnelor.store.data.remote

object Endpoints {

    /**
     * Like DUMMY and the store paths below, this path lacks the api/business-segment prefix, so it
     * resolves to a different location under the same base URL.
     */
    const val UPLOAD_IMAGE = "image"

    /**
     * No path starts with a slash, so Retrofit appends it to the base URL's path, which must end
     * in a slash, instead of replacing that path.
     */
    const val LOGIN = "api/business-segment/on-board"
    const val OTP_VERIFY = "api/business-segment/reset-password"
    const val LOGOUT = "api/business-segment/out-board"
    const val GET_ALL_PRODUCTS = "api/business-segment/get-products"
    const val GET_ORDERS = "api/business-segment/get-orders"


    const val ACCEPT_ORDER = "api/business-segment/accept-order"
    const val REJECT_ORDER = "api/business-segment/reject-order"
    const val ADD_OPTIONS = "api/business-segment/add-option"
    const val GET_ALL_OPTIONS = "api/business-segment/get-options"
    const val DELETE_OPTION = "api/business-segment/delete-option"
    const val DELiVER_ORDER = "api/business-segment/deliver-order"
    const val DUMMY = "dummy/list"
    const val CREATE_POST = "store/post"
    const val POST_LIKE = "store/post/like"
    const val POST_UNLIKE = "store/post/unlike"
    const val GET_MAPPING_OPTIONS = "api/business-segment/get-product-options"
    const val SAVE_OPTIONS = "api/business-segment/save-options"
    const val GET_ALL_DRIVERS = "api/business-segment/get-drivers"
    const val CASHOUT_REQUEST = "api/business-segment/request-cashout"
    const val GET_STYLES_DETAILS = "api/business-segment/get-styles"
    const val ADD_STYLES = "api/business-segment/save-styles"

    /**
     * Product details come in three steps, each with a get path here and a matching save path
     * below; the constants here list step three before step two.
     */
    const val GET_DETAILS_STEP_ONE = "api/business-segment/get-product-step1"
    const val GET_DETAILS_STEP_THREE = "api/business-segment/get-product-step3"
    const val GET_DETAILS_STEP_TWO = "api/business-segment/get-product-step2"

    const val SAVE_STEP_ONE_DATA = "api/business-segment/save-product-step1"
    const val SAVE_STEP_TWO_DATA = "api/business-segment/save-product-step2"
    const val SAVE_STEP_THREE_DATA = "api/business-segment/save-product-step3"

    const val UPDATE_PASSWORD = "api/business-segment/forgot-password"
    const val GET_SUB_CATEGORIES = "api/business-segment/get-sub-categories"
    const val GET_OPTIONS_TYPES = "api/business-segment/get-options-types"

    /**
     * These two paths are alternative ways to assign a driver, one automatic and one manual.
     */
    const val AUTO_ASSIGN_ORDER = "api/business-segment/auto-assign-driver"
    const val MANUAL_REQUEST = "api/business-segment/manual-assign-driver"

    const val GET_MERCADO_STATUS = "api/business-segment/main-screen"

    const val VERIFY_CODE = "api/business-segment/pickup-order-otp-verification"

    const val PROCESS_ORDER = "api/business-segment/process-order"

    const val PRODUCT_AVAILABLE_API = "api/business-segment/update-product-status"

    const val GET_ORDER_DETAILS = "api/business-segment/get-order-details"
    const val GET_ORDER_STATISTICS = "api/business-segment/get-order-statistics"
    const val GET_CASHOUT_TRANSACTIONS = "api/business-segment/get-cashout-transactions"
     const val GET_WALLET_TRANSACTIONS = "api/business-segment/get-wallet-transactions"

    const val EARNINGS = "api/business-segment/get-earnings"

}
