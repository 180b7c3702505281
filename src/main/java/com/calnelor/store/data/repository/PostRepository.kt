/*
 * Wraps NetworkService calls for the store app in RxJava Singles that the rest of the app
 * subscribes to. Most methods build a request object from their arguments plus the language code
 * held in lang, send it with the access token of the signed-in Data user, and emit the server's
 * response unchanged. The OTP and password-reset calls go out without a token. The like, unlike
 * and create calls take a User instead and return a Post that is either updated in place or built
 * from the response.
 */
package com.calnelor.store.data.repository

import com.calnelor.store.ResturanentApplication
import com.calnelor.store.data.local.db.DatabaseService
import com.calnelor.store.data.model.Dummy
import com.calnelor.store.data.model.Post
import com.calnelor.store.data.model.User
import com.calnelor.store.data.model.allDrivers.GetAllDriversResponse
import com.calnelor.store.data.model.earnings.ModelEarnings
import com.calnelor.store.data.model.login.Data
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
import com.calnelor.store.data.model.response.GetProductsResponse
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
import com.calnelor.store.data.remote.NetworkService
import com.calnelor.store.data.remote.request.DummyRequest
import com.calnelor.store.data.remote.request.GetAllDriversRequest
import com.calnelor.store.data.remote.request.GetAllProductWithTextRequest
import com.calnelor.store.data.remote.request.GetAllProductsRequest
import com.calnelor.store.data.remote.request.GetDetailsStepOneRequest
import com.calnelor.store.data.remote.request.GetDetailsStepTwoRequest
import com.calnelor.store.data.remote.request.GetOrderDetailsRequest
import com.calnelor.store.data.remote.request.GetWalletTransactionsRequest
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
import com.calnelor.store.utils.common.AppUitls

import io.reactivex.Single

import javax.inject.Inject

class PostRepository @Inject constructor(private val networkService: NetworkService,
                                         private val databaseService: DatabaseService) {


    /**
     * Language code attached to most requests; "en" only holds until init replaces it.
     */
    var lang = "en"

    init {
        // Read once when the repository is created, so a language saved to preferences later
        // reaches requests only if lang is reassigned.
        lang = AppUitls(ResturanentApplication.applicationContext()).getValueFromSharedPrefrences("language")
    }

    /**
     * Unlike the other fetch methods, this one unwraps the response and emits only its data list.
     */
    fun fetchDummy(id : String): Single<MutableList<Dummy>> {
        return networkService.doDummyCall(DummyRequest(id))
            .map {
                it.data

         }
    }

    /**
     * pageNumber is forced non-null with !!, so a null value throws NullPointerException as soon
     * as this method is called, before any Single is returned. The map returns the response as is,
     * so subscribers get exactly what the network call emits.
     */
    fun fetchHomePostList(value : String , pageNumber : Int? , user: Data): Single<PostOnGoingOrders> {
        return networkService.doOnGoingOrdersListCall(OnGoingOrdersRequest(value , pageNumber!! ,lang) ,  user.access_token)
            .map {
                it
            }
    }

    /**
     * Builds the same request type as fetchHomePostList, but the third argument is the order id as
     * text instead of lang. pageNumber is unwrapped with !! here too, so null throws.
     */
    fun fetchLatestOrder(value : String , pageNumber : Int?  , order_id : Int ,user: Data): Single<PostOnGoingOrders> {
        return networkService.doGetLatestOrder(OnGoingOrdersRequest(value , pageNumber!!  ,order_id.toString()) ,  user.access_token)
            .map {
                it
            }
    }

    /**
     * A null pageNumber throws here as well, before the request is built.
     */
    fun fetchAllProducts(type: String , pageNumber: Int?,user: Data): Single<GetProductsResponse> {
        return networkService.doGetAllProducts(GetAllProductsRequest(type , pageNumber!!,lang) ,  user.access_token)
            .map {
                it
            }
    }

    /**
     * The third request argument is fixed at "1", so no page value comes from the caller.
     */
    fun fetchAllProductsSearchText(query : String, type: String,user: Data): Single<GetProductsResponse> {
        return networkService.doGetAllProductsSearchText(GetAllProductWithTextRequest(type, query, "1",lang) ,  user.access_token)
            .map {
                it
            }
    }



    fun fetchOrderDetails(orderId: String,user: Data): Single<OrderDetailsResponse> {
        return networkService.doGetOrderDetailsCall(GetOrderDetailsRequest(orderId,lang) ,  user.access_token)
            .map {
                it
            }
    }

    /**
     * Only the token is sent, with no language code, unlike fetchOrderDetails above.
     */
    fun fetchStylesDetails(user: Data): Single<StylesResponse> {
        return networkService.doGetStylesDetailsCall(  user.access_token)
            .map {
                it
            }
    }

    fun fetchDetailsStep_One(productId :String,user: Data): Single<GetDetailsStep_one> {
        return networkService.doGetDetailsStepOneCall(GetDetailsStepOneRequest(productId, lang),user.access_token)
            .map {
                it
            }
    }

    /**
     * The undated wallet and earnings queries send only the token; the AccToDate versions add the
     * start and end strings and lang.
     */
    fun fetchWalletTransactions(user: Data): Single<ModelWalletTransactions> {
        return networkService.doGetWalletTransactions(  user.access_token)
            .map {
                it
            }
    }

    fun fetchWalletTransactionsAccToDate(start : String , end : String, user: Data): Single<ModelWalletTransactions> {
        return networkService.doGetWalletTransactionsAccToDate(GetWalletTransactionsRequest(start , end, lang),  user.access_token)
            .map {
                it
            }
    }

    fun fetchAllEarnings(user: Data): Single<ModelEarnings> {
        return networkService.doGetAllEarnings(  user.access_token)
            .map {
                it
            }
    }

    /**
     * Earnings reuse GetWalletTransactionsRequest, so both dated queries send the same start, end
     * and lang fields, passed through without any date check here.
     */
    fun fetchAllEarningsAccToDate(start : String , end : String, user: Data): Single<ModelEarnings> {
        return networkService.doGetAllEarningsAccToDate(GetWalletTransactionsRequest(start , end, lang),  user.access_token)
            .map {
                it
            }
    }

    fun fetchCashOutTransactions(user: Data): Single<ModelCashOutTransactions> {
        return networkService.doGetCashOutTransactions( user.access_token)
            .map {
                it
            }
    }

    fun fetchAllGetOptions(user: Data): Single<ModelOptionsList> {
        return networkService.doGetAllOptions( user.access_token)
            .map {
                it
            }
    }

    fun fetchAllOptionsTypes(user: Data): Single<ModelOptionTypes> {
        return networkService.doGetOptionsTypes( user.access_token)
            .map {
                it
            }
    }

    /**
     * Step three and the mapping options below reuse GetDetailsStepTwoRequest, which carries just
     * the product id and lang.
     */
    fun fetchDetailsStepTwo(productId :String,user: Data): Single<GetDetailsStep_two> {
        return networkService.doGetDetailsStepTwoCall(GetDetailsStepTwoRequest(productId, lang),user.access_token)
            .map {
                it
            }
    }

    fun fetchDetailsStepThree(productId :String,user: Data): Single<GetDetailsStep_three> {
        return networkService.doGetDetailsStepThreeCall(GetDetailsStepTwoRequest(productId, lang),user.access_token)
            .map {
                it
            }
    }

    fun fetchMappingOptions(productId :String,user: Data): Single<ModelViewMappingOptions> {
        return networkService.doGetMappingOptions(GetDetailsStepTwoRequest(productId, lang),user.access_token)
            .map {
                it
            }
    }

    fun fetchAllDrivers(orderId : String,user: Data): Single<GetAllDriversResponse> {
        return networkService.doGetAllDriversCall(GetAllDriversRequest(orderId, lang) ,  user.access_token)
            .map {
                it
            }
    }

    /**
     * rejectOrder, autoAssignOrder and processOrder all send the same RejectOrderRequest of order
     * id and lang; only the endpoint differs.
     */
    fun rejectOrder(orderId : String,user: Data): Single<RejectOrderResponse> {
        return networkService.doRejectOrderCall(RejectOrderRequest(orderId, lang) ,  user.access_token)
            .map {
                it
            }
    }


    fun deleteOptions(id : String, user: Data): Single<ModelDeleteOption> {
        return networkService.doDeleteOption(DeleteOptionRequest(id, lang) ,  user.access_token)
            .map {
                it
            }
    }

    /**
     * amount stays a string and is not parsed or checked before it is sent.
     */
    fun cashRequest(amount : String, user: Data): Single<ModelCashOutRequest> {
        return networkService.doCashOutRequestCall(CashOutRequest(amount, lang) ,  user.access_token)
            .map {
                it
            }
    }

    /**
     * Sent without an access token; only the email and lang go in the request.
     */
    fun otpVerify(email : String): Single<ModelOtpVerify> {
        return networkService.doOtpVerify(ForgotPasswordRequest(email,  lang))
            .map {
                it
            }
    }

    /**
     * Also sent without a token. strFor is passed through to the request exactly as given; otp is
     * the code the user typed, which the server checks.
     */
    fun updatePassword(newPassword : String,strFor : String, email: String, otp: String): Single<ModelUpdatePassword> {
        return networkService.doUpdatePassword(UpdatePasswordRequest(newPassword  ,strFor , email,  lang, otp))
            .map {
                it
            }
    }

    fun orderStatistics(user: Data): Single<ModelOrderStatistics> {
        return networkService.doGetOrderStatisticsCall(  user.access_token)
            .map {
                it
            }
    }

    /**
     * typeId arrives as an Int and is sent as its decimal string, so 7 becomes "7"; status stays
     * an Int.
     */
    fun addOptions(name : String, typeId : Int , status : Int,user: Data): Single<ModelAddOptions> {
        return networkService.doAddOptionsCall(AddOptionsRequest(name , typeId.toString() , status, lang) , user.access_token)
            .map {
                it
            }
    }

    /**
     * Here typeId is already a string, and the option id goes as the fourth request field, after
     * status.
     */
    fun addOptionsWithId(id : String ,name : String, typeId : String , status : Int,user: Data): Single<ModelAddOptions> {
        return networkService.doAddOptionsWithIdCall(AddOptionsRequestWithId(name , typeId , status ,id, lang) , user.access_token)
            .map {
                it
            }
    }

    fun autoAssignOrder(orderId : String, user: Data): Single<RejectOrderResponse> {
        return networkService.doAutoAssignRequest(RejectOrderRequest(orderId, lang) ,  user.access_token)
            .map {
                it
            }
    }

    /**
     * The fixed "PRODUCT" tag pairs with the "VARIANT" tag in variantAvailable, so the kind of
     * target travels as the first request field.
     */
    fun productAvailable(status: String, productId: String, user: Data): Single<RejectOrderResponse> {
        return networkService.doProductAvailable(ProductAvailableRequest("PRODUCT" , productId , status, lang) ,  user.access_token)
            .map {
                it
            }
    }

    fun variantAvailable(status: String, productVariantId: String,user: Data): Single<RejectOrderResponse> {
        // The fixed "VARIANT" tag marks this change as applying to a single variant.
        return networkService.doVariantAvailable(ProductVariantAvailRequest("VARIANT" , productVariantId , status, lang) ,  user.access_token)
            .map {
                it
            }
    }

    /**
     * The request takes orderId before code, the reverse of this method's parameter order.
     */
    fun verifyCode(code: String, orderId: String,user: Data): Single<OrderVerifyResponse> {
        return networkService.doVerifyCodeCall(VerifyCodeRequest(orderId, code,lang) ,  user.access_token)
            .map {
                it
            }
    }


    fun processOrder(orderId: String,user: Data): Single<RejectOrderResponse> {
        return networkService.doProcessOrderCall(RejectOrderRequest(orderId, lang) ,  user.access_token)
            .map {
                it
            }
    }

    /**
     * Accept and deliver send only the order id in an AcceptOrder body, with no language code.
     */
    fun acceptOrder(orderId: String,user: Data): Single<AcceptOrderResponse> {
        return networkService.doAcceptOrder(AcceptOrder(orderId),  user.access_token)
            .map {
                it
            }
    }

    fun deliverOrder(orderId: String,user: Data): Single<AcceptOrderResponse> {
        return networkService.doDeliverOrder(AcceptOrder(orderId),  user.access_token)
            .map {
                it
            }
    }

    /**
     * jsonArray is an already-serialized string; it is sent as is and is not parsed or validated
     * here.
     */
    fun manualRideToDrivers(orderId: String, jsonArray: String, user: Data): Single<RejectOrderResponse> {
        return networkService.doManualRideRequest(ManualRideRequest( orderId , jsonArray, lang),  user.access_token)
            .map {
                it
            }
    }

    /**
     * SaveStylesRequest carries only the JSON string, with no lang.
     */
    fun saveStylesApi(jsonArray: String, user: Data): Single<RejectOrderResponse> {
        return networkService.doSaveStylesApi(SaveStylesRequest(jsonArray),  user.access_token)
            .map {
                it
            }
    }

    fun getSubCategories(categoryId: String, user: Data): Single<GetSubCategoryResponse> {
        return networkService.doGetSubCategoriesRequest(GetSubCategoriesRequest(categoryId, lang),  user.access_token)
            .map {
                it
            }
    }

    /**
     * The caller builds the whole request, so lang is not added here and whatever the request
     * holds is sent.
     */
    fun saveStepOneData(saveDataStepOneRequest: SaveDataStepOneRequest, user: Data): Single<SaveStepOneDataResponse> {
        return networkService.doSaveStepOneData(saveDataStepOneRequest,  user.access_token)
            .map {
                it
            }
    }

    fun saveStepTwoData(saveDataStepTwoRequest: SaveDataStepTwoRequest, user: Data): Single<SaveStepTwoResponse> {
        return networkService.doSaveStepTwoData(saveDataStepTwoRequest,  user.access_token)
            .map {
                it
            }
    }

    fun saveArrayOptions(productId: String, jsonArray: String, user: Data): Single<RejectOrderResponse> {
        return networkService.doSaveOptionsApi(SaveOptionsRequest( productId , jsonArray, lang),  user.access_token)
            .map {
                it
            }
    }

    /**
     * Step three returns the same response type as step two.
     */
    fun saveStepThreeData(saveDataStepThreeRequest: SaveDataStepThreeRequest, user: Data): Single<SaveStepTwoResponse> {
        return networkService.doSaveStepThreeData(saveDataStepThreeRequest,  user.access_token)
            .map {
                it
            }
    }

    /**
     * The post is changed only after the like call succeeds, because the update runs inside map;
     * on error the post is left as it was. The response body itself is not read.
     */
    fun makeLikePost(post: Post, user: User): Single<Post> {
        return  networkService.doPostLikeCall(PostLikeModifyRequest(post.id, lang), user.id, user.accessToken)
            .map {
                post.let {
                    // Looks for the user's id in likedBy so that repeated likes add no second
                    // entry. For example, with likers 3 and 5, user 5 liking again leaves two
                    // entries, while user 8 liking makes three. If likedBy is null, the safe calls
                    // skip the update.
                    val alreadyLiked = it.likedBy?.firstOrNull { liker ->  liker.id == user.id}

                    if(alreadyLiked == null){
                        it.likedBy?.add(Post.User(user.id, user.name, user.profilePicUrl))
                    }
                }
                // Emits the same Post instance the caller passed in, with its likedBy list changed
                // in place.
                post
            }
    }

    /**
     * Counterpart of makeLikePost: on success, the current user's entry is removed from likedBy.
     */
    fun makeUnlikePost(post: Post, user: User): Single<Post> {
        return  networkService.doPostUnlikeCall(PostLikeModifyRequest(post.id, lang), user.id, user.accessToken)
            .map {
                post.let {
                    val alreadyLiked = it.likedBy?.firstOrNull { liker ->  liker.id == user.id}
                    if(alreadyLiked != null){
                        // Removes only the first entry whose id matches. With likers 3 and 5 and
                        // user 5 unliking, only 3 remains; a user not in the list leaves it
                        // untouched.
                        it.likedBy?.remove(alreadyLiked)
                    }
                }
                post
            }
    }

    /**
     * Width and height are sent with the URL, but the Post returned is built from the response
     * data, not from these arguments.
     */
    fun createPost(imgUrl: String, imgWidth: Int, imgHeight: Int, user: User): Single<Post> {
        return  networkService.doPostCreationCall(PostCreationRequest(imgUrl, imgWidth, imgHeight, lang),user.id, user.accessToken)
            .map {
                // The author comes from the local user, not the response, and likedBy starts as a
                // new empty list so later like calls can add to it.
                Post(it.data.id, it.data.imageUrl, it.data.imageWidth, it.data.imageHeight, Post.User(user.id,user.name,user.profilePicUrl), ArrayList(), it.data.createdAt)
            }
    }


}
