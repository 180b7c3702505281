/*
 * Declares the Retrofit interface through which the store app reaches its backend. Each method
 * maps one HTTP call to an RxJava Single of a typed response model. Most calls are POST; there are
 * also two PUTs, one GET and one multipart upload. A caller builds the request body, passes the
 * session access token as a header and subscribes to get the parsed response or an error. Default
 * parameter values fill the static API key, secret key and locale headers from Networking, so
 * callers pass only per-user values. Several endpoints are shared by methods that differ only in
 * body type or headers, so one server route must accept each of those shapes.
 */
package com.calnelor.store.data.remote

import com.calnelor.store.data.model.MercadoStatusModel
import com.calnelor.store.data.model.allDrivers.GetAllDriversResponse
import com.calnelor.store.data.model.earnings.ModelEarnings
import com.calnelor.store.data.model.login.Json4Kotlin_Base
import com.calnelor.store.data.model.ongoingOrders.PostOnGoingOrders
import com.calnelor.store.data.model.options.ModelAddOptions
import com.calnelor.store.data.model.options.ModelDeleteOption
import com.calnelor.store.data.model.options.ModelOptionTypes
import com.calnelor.store.data.model.options.ModelOptionsList
import com.calnelor.store.data.model.options.ModelViewMappingOptions
import com.calnelor.store.data.model.orderDetails.AcceptOrder
import com.calnelor.store.data.model.orderDetails.ModelOrderStatistics
import com.calnelor.store.data.model.orderDetails.OrderDetailsResponse
import com.calnelor.store.data.model.orderDetails.orderVerify.OrderVerifyResponse
import com.calnelor.store.data.model.orderDetails.rejectOrder.AcceptOrderResponse
import com.calnelor.store.data.model.orderDetails.rejectOrder.RejectOrderResponse
import com.calnelor.store.data.model.otpVerify.ModelOtpVerify
import com.calnelor.store.data.model.otpVerify.ModelUpdatePassword
import com.calnelor.store.data.model.response.DummyResponse
import com.calnelor.store.data.model.response.GeneralResponse
import com.calnelor.store.data.model.response.GetProductsResponse
import com.calnelor.store.data.model.response.ImageResponse
import com.calnelor.store.data.model.response.PostCreationResponse
import com.calnelor.store.data.model.response.PostListResponse
import com.calnelor.store.data.model.response.addProductResponse.GetDetailsStep_one
import com.calnelor.store.data.model.response.addProductResponse.GetDetailsStep_three
import com.calnelor.store.data.model.response.addProductResponse.GetDetailsStep_two
import com.calnelor.store.data.model.response.addProductResponse.GetSubCategoryResponse
import com.calnelor.store.data.model.response.addProductResponse.SaveStepOneDataResponse
import com.calnelor.store.data.model.response.addProductResponse.SaveStepTwoResponse
import com.calnelor.store.data.model.styles.StylesResponse
import com.calnelor.store.data.model.walletTransactions.ModelCashOutRequest
import com.calnelor.store.data.model.walletTransactions.ModelCashOutTransactions
import com.calnelor.store.data.model.walletTransactions.ModelWalletTransactions
import com.calnelor.store.data.remote.Networking.API_KEY
import com.calnelor.store.data.remote.Networking.LANG
import com.calnelor.store.data.remote.Networking.SECRET_KEY
import com.calnelor.store.data.remote.request.DummyRequest
import com.calnelor.store.data.remote.request.GetAllDriversRequest
import com.calnelor.store.data.remote.request.GetAllProductWithTextRequest
import com.calnelor.store.data.remote.request.GetAllProductsRequest
import com.calnelor.store.data.remote.request.GetDetailsStepOneRequest
import com.calnelor.store.data.remote.request.GetDetailsStepTwoRequest
import com.calnelor.store.data.remote.request.GetOrderDetailsRequest
import com.calnelor.store.data.remote.request.GetWalletTransactionsRequest
import com.calnelor.store.data.remote.request.LoginRequest
import com.calnelor.store.data.remote.request.ManualRideRequest
import com.calnelor.store.data.remote.request.OnGoingOrdersRequest
import com.calnelor.store.data.remote.request.PostCreationRequest
import com.calnelor.store.data.remote.request.PostLikeModifyRequest
import com.calnelor.store.data.remote.request.RejectOrderRequest
import com.calnelor.store.data.remote.request.SaveOptionsRequest
import com.calnelor.store.data.remote.request.SaveStylesRequest
import com.calnelor.store.data.remote.request.VerifyCodeRequest
import com.calnelor.store.data.remote.request.available.ProductAvailableRequest
import com.calnelor.store.data.remote.request.available.ProductVariantAvailRequest
import com.calnelor.store.data.remote.request.cashout.CashOutRequest
import com.calnelor.store.data.remote.request.inventoryRequests.GetSubCategoriesRequest
import com.calnelor.store.data.remote.request.inventoryRequests.SaveDataStepOneRequest
import com.calnelor.store.data.remote.request.inventoryRequests.SaveDataStepThreeRequest
import com.calnelor.store.data.remote.request.inventoryRequests.SaveDataStepTwoRequest
import com.calnelor.store.data.remote.request.options.AddOptionsRequest
import com.calnelor.store.data.remote.request.options.AddOptionsRequestWithId
import com.calnelor.store.data.remote.request.options.DeleteOptionRequest
import com.calnelor.store.ui.activity.forgotpassword.ForgotPasswordRequest
import com.calnelor.store.ui.activity.forgotpassword.UpdatePasswordRequest

import io.reactivex.Single

import javax.inject.Singleton

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Headers follow three patterns. Login, password update, OTP verify and the Mercado status check
 * send the API and secret keys. Post calls and the image upload send the user id, the access token
 * and the API key. Order, product, option, wallet and earnings calls send only the access token
 * and usually the locale. In getMercadoStatus the required accessToken comes after two defaulted
 * parameters, so Kotlin callers must pass it by name to keep the defaults. Many unrelated calls
 * return RejectOrderResponse, including logout, auto-assign, manual assign, process order, save
 * styles, save options and both availability calls, so they share one response shape. GET_ORDERS
 * backs three methods: a GET with firstPostId and lastPostId query strings, and two POSTs with
 * OnGoingOrdersRequest. Of those POSTs, only doOnGoingOrdersListCall adds the locale header.
 */
@Singleton
interface NetworkService {

    //on-board api
    @POST(Endpoints.LOGIN)
    fun doLoginCall(
        @Body request: LoginRequest,
        @Header(Networking.HEADER_API_KEY) publicKey: String = API_KEY,
        @Header(Networking.HEADER_SECRET_KEY) secretKey: String = SECRET_KEY
    ): Single<Json4Kotlin_Base>


    //Out Board api
    @POST(Endpoints.LOGOUT)
    fun doLogoutCall(
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String
    ): Single<RejectOrderResponse>


    @Multipart
    @POST(Endpoints.UPLOAD_IMAGE)
    fun doImageUpload(
        @Part image: MultipartBody.Part,
        @Header(Networking.HEADER_USER_ID) userId: String,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.HEADER_API_KEY) apiKey: String = API_KEY,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<ImageResponse>


    //Forgot Password
    @POST(Endpoints.UPDATE_PASSWORD)
    fun doUpdatePassword(
        @Body request: UpdatePasswordRequest,
        @Header(Networking.HEADER_API_KEY) publicKey: String = API_KEY,
        @Header(Networking.HEADER_SECRET_KEY) secretKey: String = SECRET_KEY,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<ModelUpdatePassword>

    //Reset Password
    @POST(Endpoints.OTP_VERIFY)
    fun doOtpVerify(
        @Body request: ForgotPasswordRequest,
        @Header(Networking.HEADER_API_KEY) publicKey: String = API_KEY,
        @Header(Networking.HEADER_SECRET_KEY) secretKey: String = SECRET_KEY,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<ModelOtpVerify>

    /**
     * Sends DummyRequest with only the API key header, with no access token, user id or locale. It
     * therefore works without a signed-in session. The locale header is absent, so any
     * localisation is left to the server's default.
     */
    @POST(Endpoints.DUMMY)
    fun doDummyCall(
        @Body request: DummyRequest,
        @Header(Networking.HEADER_API_KEY) apiKey: String = API_KEY
    ): Single<DummyResponse>

    //post-creation
    @POST(Endpoints.CREATE_POST)
    fun doPostCreationCall(
        @Body request: PostCreationRequest,
        @Header(Networking.HEADER_USER_ID) userId: String,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.HEADER_API_KEY) apiKey: String = API_KEY,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<PostCreationResponse>

    //post-like
    @PUT(Endpoints.POST_LIKE)
    fun doPostLikeCall(
        @Body request: PostLikeModifyRequest,
        @Header(Networking.HEADER_USER_ID) userId: String,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.HEADER_API_KEY) apiKey: String = API_KEY,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<GeneralResponse>

    //post-unlike
    @PUT(Endpoints.POST_UNLIKE)
    fun doPostUnlikeCall(
        @Body request: PostLikeModifyRequest,
        @Header(Networking.HEADER_USER_ID) userId: String,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.HEADER_API_KEY) apiKey: String = API_KEY,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<GeneralResponse>

    //GetPostList
    @GET(Endpoints.GET_ORDERS)
    fun doHomePostListCall(
        @Query("firstPostId") firstPostId: String,
        @Query("lastPostId") lastPostId: String,
        @Header(Networking.HEADER_USER_ID) userId: String,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.HEADER_API_KEY) apiKey: String = API_KEY
    ): Single<PostListResponse>


    //Reject Order
    @POST(Endpoints.REJECT_ORDER)
    fun doRejectOrderCall(
        @Body request: RejectOrderRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<RejectOrderResponse>


    //Verify Code Pickup Order
    @POST(Endpoints.VERIFY_CODE)
    fun doVerifyCodeCall(
        @Body request: VerifyCodeRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<OrderVerifyResponse>


    //Get Order Details Api
    @POST(Endpoints.GET_ORDER_DETAILS)
    fun doGetOrderDetailsCall(
        @Body request: GetOrderDetailsRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<OrderDetailsResponse>


    //Accept Order Api
    @POST(Endpoints.ACCEPT_ORDER)
    fun doAcceptOrder(
        @Body request: AcceptOrder,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<AcceptOrderResponse>


    //On Going Orders Api
    @POST(Endpoints.GET_ORDERS)
    fun doOnGoingOrdersListCall(
        @Body request: OnGoingOrdersRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<PostOnGoingOrders>


    //get drivers list
    @POST(Endpoints.GET_ALL_DRIVERS)
    fun doGetAllDriversCall(
        @Body request: GetAllDriversRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<GetAllDriversResponse>

    // Auto Assign api
    @POST(Endpoints.AUTO_ASSIGN_ORDER)
    fun doAutoAssignRequest(
        @Body request: RejectOrderRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<RejectOrderResponse>

    // Manual Assign Driver api
    @POST(Endpoints.MANUAL_REQUEST)
    fun doManualRideRequest(
        @Body request: ManualRideRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<RejectOrderResponse>



    // Process Order api
    @POST(Endpoints.PROCESS_ORDER)
    fun doProcessOrderCall(
        @Body request: RejectOrderRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<RejectOrderResponse>

    // Deliver Order api
    @POST(Endpoints.DELiVER_ORDER)
    fun doDeliverOrder(
        @Body request: AcceptOrder,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<AcceptOrderResponse>



    // Product Available api
    @POST(Endpoints.PRODUCT_AVAILABLE_API)
    fun doProductAvailable(
        @Body request: ProductAvailableRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<RejectOrderResponse>


    //Get All products api
    @POST(Endpoints.GET_ALL_PRODUCTS)
    fun doGetAllProducts(
        @Body request: GetAllProductsRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<GetProductsResponse>


    //Check Mercado Status api
    @POST(Endpoints.GET_MERCADO_STATUS)
    fun getMercadoStatus(
        @Header(Networking.HEADER_API_KEY) publicKey: String = API_KEY,
        @Header(Networking.HEADER_SECRET_KEY) secretKey: String = SECRET_KEY,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String
    ): Single<MercadoStatusModel>


    //Get all products with search text api
    @POST(Endpoints.GET_ALL_PRODUCTS)
    fun doGetAllProductsSearchText(
        @Body request: GetAllProductWithTextRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<GetProductsResponse>

    //Get all Earnings api
    @POST(Endpoints.EARNINGS)
    fun doGetAllEarnings(
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<ModelEarnings>


    //Get all Earnings api acc to date
    @POST(Endpoints.EARNINGS)
    fun doGetAllEarningsAccToDate(
        @Body request: GetWalletTransactionsRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<ModelEarnings>


    //Get all Wallet Transactions api
    @POST(Endpoints.GET_WALLET_TRANSACTIONS)
    fun doGetWalletTransactions(
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<ModelWalletTransactions>


    //Get all Wallet Transactions acc to date api
    @POST(Endpoints.GET_WALLET_TRANSACTIONS)
    fun doGetWalletTransactionsAccToDate(
        @Body request: GetWalletTransactionsRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<ModelWalletTransactions>


    //Get order statistics api
    @POST(Endpoints.GET_ORDER_STATISTICS)
    fun doGetOrderStatisticsCall(
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<ModelOrderStatistics>


    //Save Styles Api
    @POST(Endpoints.ADD_STYLES)
    fun doSaveStylesApi(
        @Body request: SaveStylesRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<RejectOrderResponse>


    //Get Styles Details Api
    @POST(Endpoints.GET_STYLES_DETAILS)
    fun doGetStylesDetailsCall(
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<StylesResponse>



    // Save Options Api
    @POST(Endpoints.SAVE_OPTIONS)
    fun doSaveOptionsApi(
        @Body request: SaveOptionsRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<RejectOrderResponse>

    //Get Options List api
    @POST(Endpoints.GET_ALL_OPTIONS)
    fun doGetAllOptions(
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<ModelOptionsList>


    //Get Options Type api
    @POST(Endpoints.GET_OPTIONS_TYPES)
    fun doGetOptionsTypes(
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<ModelOptionTypes>


    //Add Options Api without ID
    @POST(Endpoints.ADD_OPTIONS)
    fun doAddOptionsCall(
        @Body request: AddOptionsRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<ModelAddOptions>


    //Add Options Api with ID
    @POST(Endpoints.ADD_OPTIONS)
    fun doAddOptionsWithIdCall(
        @Body request: AddOptionsRequestWithId,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<ModelAddOptions>


    //Get Mapping Options Api
    @POST(Endpoints.GET_MAPPING_OPTIONS)
    fun doGetMappingOptions(
        @Body request: GetDetailsStepTwoRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<ModelViewMappingOptions>


    //Delete option api
    @POST(Endpoints.DELETE_OPTION)
    fun doDeleteOption(
        @Body request: DeleteOptionRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<ModelDeleteOption>


    //Get Product Details Step_1 api
    @POST(Endpoints.GET_DETAILS_STEP_ONE)
    fun doGetDetailsStepOneCall(
        @Body request: GetDetailsStepOneRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<GetDetailsStep_one>


    //Get Product Details Step_2 api
    @POST(Endpoints.GET_DETAILS_STEP_TWO)
    fun doGetDetailsStepTwoCall(
        @Body request: GetDetailsStepTwoRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<GetDetailsStep_two>


    //Get Product Details Step_3 api
    @POST(Endpoints.GET_DETAILS_STEP_THREE)
    fun doGetDetailsStepThreeCall(
        @Body request: GetDetailsStepTwoRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<GetDetailsStep_three>

    //Save Product Details Step_1 api
    @POST(Endpoints.SAVE_STEP_ONE_DATA)
    fun doSaveStepOneData(
        @Body request: SaveDataStepOneRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<SaveStepOneDataResponse>

    //Get SubCategories api
    @POST(Endpoints.GET_SUB_CATEGORIES)
    fun doGetSubCategoriesRequest(
        @Body request: GetSubCategoriesRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<GetSubCategoryResponse>


    //Save Product Details Step_2 api
    @POST(Endpoints.SAVE_STEP_TWO_DATA)
    fun doSaveStepTwoData(
        @Body request: SaveDataStepTwoRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<SaveStepTwoResponse>


    //Save Product Details Step_3 api
    @POST(Endpoints.SAVE_STEP_THREE_DATA)
    fun doSaveStepThreeData(
        @Body request: SaveDataStepThreeRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<SaveStepTwoResponse>

    //  Available Variant api
    @POST(Endpoints.PRODUCT_AVAILABLE_API)
    fun doVariantAvailable(
        @Body request: ProductVariantAvailRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<RejectOrderResponse>




    // Get Latest Order Api
    @POST(Endpoints.GET_ORDERS)
    fun doGetLatestOrder(
        @Body request: OnGoingOrdersRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String
    ): Single<PostOnGoingOrders>


   // Get Cash Out Transactions Api
    @POST(Endpoints.GET_CASHOUT_TRANSACTIONS)
    fun doGetCashOutTransactions(
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<ModelCashOutTransactions>


    // Request Cash Out Api
    @POST(Endpoints.CASHOUT_REQUEST)
    fun doCashOutRequestCall(
        @Body request: CashOutRequest,
        @Header(Networking.HEADER_ACCESS_TOKEN) accessToken: String,
        @Header(Networking.LOCALE) locale: String = LANG
    ): Single<ModelCashOutRequest>
}
