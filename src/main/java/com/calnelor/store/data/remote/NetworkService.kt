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

@Singleton
interface NetworkService {

    //on-board api
    @POST("api/business-segment/on-board")
    fun doLoginCall(
        @Body request: LoginRequest,
        @Header("publicKey") publicKey: String = API_KEY,
        @Header("secretKey") secretKey: String = SECRET_KEY
    ): Single<Json4Kotlin_Base>


    //Out Board api
    @POST("api/business-segment/out-board")
    fun doLogoutCall(
        @Header("Authorization") accessToken: String
    ): Single<RejectOrderResponse>


    @Multipart
    @POST("image")
    fun doImageUpload(
        @Part image: MultipartBody.Part,
        @Header("x-user-id") userId: String,
        @Header("Authorization") accessToken: String,
        @Header("publicKey") apiKey: String = API_KEY,
        @Header("locale") locale: String = LANG
    ): Single<ImageResponse>


    //Forgot Password
    @POST("api/business-segment/forgot-password")
    fun doUpdatePassword(
        @Body request: UpdatePasswordRequest,
        @Header("publicKey") publicKey: String = API_KEY,
        @Header("secretKey") secretKey: String = SECRET_KEY,
        @Header("locale") locale: String = LANG
    ): Single<ModelUpdatePassword>

    //Reset Password
    @POST("api/business-segment/reset-password")
    fun doOtpVerify(
        @Body request: ForgotPasswordRequest,
        @Header("publicKey") publicKey: String = API_KEY,
        @Header("secretKey") secretKey: String = SECRET_KEY,
        @Header("locale") locale: String = LANG
    ): Single<ModelOtpVerify>

    @POST("dummy/list")
    fun doDummyCall(
        @Body request: DummyRequest,
        @Header("publicKey") apiKey: String = API_KEY
    ): Single<DummyResponse>

    //post-creation
    @POST("store/post")
    fun doPostCreationCall(
        @Body request: PostCreationRequest,
        @Header("x-user-id") userId: String,
        @Header("Authorization") accessToken: String,
        @Header("publicKey") apiKey: String = API_KEY,
        @Header("locale") locale: String = LANG
    ): Single<PostCreationResponse>

    //post-like
    @PUT("store/post/like")
    fun doPostLikeCall(
        @Body request: PostLikeModifyRequest,
        @Header("x-user-id") userId: String,
        @Header("Authorization") accessToken: String,
        @Header("publicKey") apiKey: String = API_KEY,
        @Header("locale") locale: String = LANG
    ): Single<GeneralResponse>

    //post-unlike
    @PUT("store/post/unlike")
    fun doPostUnlikeCall(
        @Body request: PostLikeModifyRequest,
        @Header("x-user-id") userId: String,
        @Header("Authorization") accessToken: String,
        @Header("publicKey") apiKey: String = API_KEY,
        @Header("locale") locale: String = LANG
    ): Single<GeneralResponse>

    //GetPostList
    @GET("api/business-segment/get-orders")
    fun doHomePostListCall(
        @Query("firstPostId") firstPostId: String,
        @Query("lastPostId") lastPostId: String,
        @Header("x-user-id") userId: String,
        @Header("Authorization") accessToken: String,
        @Header("publicKey") apiKey: String = API_KEY
    ): Single<PostListResponse>


    //Reject Order
    @POST("api/business-segment/reject-order")
    fun doRejectOrderCall(
        @Body request: RejectOrderRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<RejectOrderResponse>


    //Verify Code Pickup Order
    @POST("api/business-segment/pickup-order-otp-verification")
    fun doVerifyCodeCall(
        @Body request: VerifyCodeRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<OrderVerifyResponse>


    //Get Order Details Api
    @POST("api/business-segment/get-order-details")
    fun doGetOrderDetailsCall(
        @Body request: GetOrderDetailsRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<OrderDetailsResponse>


    //Accept Order Api
    @POST("api/business-segment/accept-order")
    fun doAcceptOrder(
        @Body request: AcceptOrder,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<AcceptOrderResponse>


    //On Going Orders Api
    @POST("api/business-segment/get-orders")
    fun doOnGoingOrdersListCall(
        @Body request: OnGoingOrdersRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<PostOnGoingOrders>


    //get drivers list
    @POST("api/business-segment/get-drivers")
    fun doGetAllDriversCall(
        @Body request: GetAllDriversRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<GetAllDriversResponse>

    // Auto Assign api
    @POST("api/business-segment/auto-assign-driver")
    fun doAutoAssignRequest(
        @Body request: RejectOrderRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<RejectOrderResponse>

    // Manual Assign Driver api
    @POST("api/business-segment/manual-assign-driver")
    fun doManualRideRequest(
        @Body request: ManualRideRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<RejectOrderResponse>



    // Process Order api
    @POST("api/business-segment/process-order")
    fun doProcessOrderCall(
        @Body request: RejectOrderRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<RejectOrderResponse>

    // Deliver Order api
    @POST("api/business-segment/deliver-order")
    fun doDeliverOrder(
        @Body request: AcceptOrder,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<AcceptOrderResponse>



    // Product Available api
    @POST("api/business-segment/update-product-status")
    fun doProductAvailable(
        @Body request: ProductAvailableRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<RejectOrderResponse>


    //Get All products api
    @POST("api/business-segment/get-products")
    fun doGetAllProducts(
        @Body request: GetAllProductsRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<GetProductsResponse>


    //Check Mercado Status api
    @POST("api/business-segment/main-screen")
    fun getMercadoStatus(
        @Header("publicKey") publicKey: String = API_KEY,
        @Header("secretKey") secretKey: String = SECRET_KEY,
        @Header("Authorization") accessToken: String
    ): Single<MercadoStatusModel>


    //Get all products with search text api
    @POST("api/business-segment/get-products")
    fun doGetAllProductsSearchText(
        @Body request: GetAllProductWithTextRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<GetProductsResponse>

    //Get all Earnings api
    @POST("api/business-segment/get-earnings")
    fun doGetAllEarnings(
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<ModelEarnings>


    //Get all Earnings api acc to date
    @POST("api/business-segment/get-earnings")
    fun doGetAllEarningsAccToDate(
        @Body request: GetWalletTransactionsRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<ModelEarnings>


    //Get all Wallet Transactions api
    @POST("api/business-segment/get-wallet-transactions")
    fun doGetWalletTransactions(
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<ModelWalletTransactions>


    //Get all Wallet Transactions acc to date api
    @POST("api/business-segment/get-wallet-transactions")
    fun doGetWalletTransactionsAccToDate(
        @Body request: GetWalletTransactionsRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<ModelWalletTransactions>


    //Get order statistics api
    @POST("api/business-segment/get-order-statistics")
    fun doGetOrderStatisticsCall(
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<ModelOrderStatistics>


    //Save Styles Api
    @POST("api/business-segment/save-styles")
    fun doSaveStylesApi(
        @Body request: SaveStylesRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<RejectOrderResponse>


    //Get Styles Details Api
    @POST("api/business-segment/get-styles")
    fun doGetStylesDetailsCall(
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<StylesResponse>



    // Save Options Api
    @POST("api/business-segment/save-options")
    fun doSaveOptionsApi(
        @Body request: SaveOptionsRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<RejectOrderResponse>

    //Get Options List api
    @POST("api/business-segment/get-options")
    fun doGetAllOptions(
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<ModelOptionsList>


    //Get Options Type api
    @POST("api/business-segment/get-options-types")
    fun doGetOptionsTypes(
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<ModelOptionTypes>


    //Add Options Api without ID
    @POST("api/business-segment/add-option")
    fun doAddOptionsCall(
        @Body request: AddOptionsRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<ModelAddOptions>


    //Add Options Api with ID
    @POST("api/business-segment/add-option")
    fun doAddOptionsWithIdCall(
        @Body request: AddOptionsRequestWithId,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<ModelAddOptions>


    //Get Mapping Options Api
    @POST("api/business-segment/get-product-options")
    fun doGetMappingOptions(
        @Body request: GetDetailsStepTwoRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<ModelViewMappingOptions>


    //Delete option api
    @POST("api/business-segment/delete-option")
    fun doDeleteOption(
        @Body request: DeleteOptionRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<ModelDeleteOption>


    //Get Product Details Step_1 api
    @POST("api/business-segment/get-product-step1")
    fun doGetDetailsStepOneCall(
        @Body request: GetDetailsStepOneRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<GetDetailsStep_one>


    //Get Product Details Step_2 api
    @POST("api/business-segment/get-product-step2")
    fun doGetDetailsStepTwoCall(
        @Body request: GetDetailsStepTwoRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<GetDetailsStep_two>


    //Get Product Details Step_3 api
    @POST("api/business-segment/get-product-step3")
    fun doGetDetailsStepThreeCall(
        @Body request: GetDetailsStepTwoRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<GetDetailsStep_three>

    //Save Product Details Step_1 api
    @POST("api/business-segment/save-product-step1")
    fun doSaveStepOneData(
        @Body request: SaveDataStepOneRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<SaveStepOneDataResponse>

    //Get SubCategories api
    @POST("api/business-segment/get-sub-categories")
    fun doGetSubCategoriesRequest(
        @Body request: GetSubCategoriesRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<GetSubCategoryResponse>


    //Save Product Details Step_2 api
    @POST("api/business-segment/save-product-step2")
    fun doSaveStepTwoData(
        @Body request: SaveDataStepTwoRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<SaveStepTwoResponse>


    //Save Product Details Step_3 api
    @POST("api/business-segment/save-product-step3")
    fun doSaveStepThreeData(
        @Body request: SaveDataStepThreeRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<SaveStepTwoResponse>

    //  Available Variant api
    @POST("api/business-segment/update-product-status")
    fun doVariantAvailable(
        @Body request: ProductVariantAvailRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<RejectOrderResponse>




    // Get Latest Order Api
    @POST("api/business-segment/get-orders")
    fun doGetLatestOrder(
        @Body request: OnGoingOrdersRequest,
        @Header("Authorization") accessToken: String
    ): Single<PostOnGoingOrders>


   // Get Cash Out Transactions Api
    @POST("api/business-segment/get-cashout-transactions")
    fun doGetCashOutTransactions(
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<ModelCashOutTransactions>


    // Request Cash Out Api
    @POST("api/business-segment/request-cashout")
    fun doCashOutRequestCall(
        @Body request: CashOutRequest,
        @Header("Authorization") accessToken: String,
        @Header("locale") locale: String = LANG
    ): Single<ModelCashOutRequest>
}
