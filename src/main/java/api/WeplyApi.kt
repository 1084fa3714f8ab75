/*
 * Declares the Retrofit service for a shop backend covering users, cash, rewards, orders,
 * payments, cart, addresses, tracking, settings, uploads, surveys and raffles. Each abstract
 * method maps one HTTP request to a typed RxJava Single that a Retrofit instance turns into a
 * call, so no request is sent until something subscribes. Relative paths resolve against the
 * configured base URL, paths with a leading slash resolve against the host root, and the @Url
 * methods replace the base URL entirely for external address services. Paged lists take the
 * previous page's lastId, and Retrofit leaves a null @Query value out of the URL, so passing null
 * asks for the first page.
 */
package api

import co.valmetro.weply.repository.remote.dto.request.AddOptionsDto
import co.valmetro.weply.repository.remote.dto.request.BillingAddressDto
import co.valmetro.weply.repository.remote.dto.request.CancelPaymentDto
import co.valmetro.weply.repository.remote.dto.request.CartItemIdsDto
import co.valmetro.weply.repository.remote.dto.request.CartItemsDto
import co.valmetro.weply.repository.remote.dto.request.CartsDto
import co.valmetro.weply.repository.remote.dto.request.CheckoutDto
import co.valmetro.weply.repository.remote.dto.request.DataDto
import co.valmetro.weply.repository.remote.dto.request.DeliveryDto
import co.valmetro.weply.repository.remote.dto.request.ExchangePaymentDto
import co.valmetro.weply.repository.remote.dto.request.LogDto
import co.valmetro.weply.repository.remote.dto.request.OrderBillingAddressChangeDto
import co.valmetro.weply.repository.remote.dto.request.OrderItemsDto
import co.valmetro.weply.repository.remote.dto.request.OrderValidationDto
import co.valmetro.weply.repository.remote.dto.request.PayPalCheckoutDto
import co.valmetro.weply.repository.remote.dto.request.PhoneNumberConfirmDto
import co.valmetro.weply.repository.remote.dto.request.RaffleCompleteDto
import co.valmetro.weply.repository.remote.dto.request.ReturnRefundInformationDto
import co.valmetro.weply.repository.remote.dto.request.ShippingAddressDto
import co.valmetro.weply.repository.remote.dto.request.ShippingAddressIdDto
import co.valmetro.weply.repository.remote.dto.request.SyvaZaDto
import co.valmetro.weply.repository.remote.dto.request.SurveyResultDto
import co.valmetro.weply.repository.remote.dto.request.UserConfigurationDto
import co.valmetro.weply.repository.remote.dto.request.UserLanguageNCurrencyDto
import co.valmetro.weply.repository.remote.dto.request.UserLocationDto
import co.valmetro.weply.repository.remote.dto.request.ValidPhoneNumberDto
import co.valmetro.weply.repository.remote.dto.request.EvleraCardFavoriteDto
import co.valmetro.weply.repository.remote.dto.request.XAVRequestBodyDto
import co.valmetro.weply.repository.remote.dto.response.AppSunsetPropertyDto
import co.valmetro.weply.repository.remote.dto.response.AvailableShippingCountryCodesDto
import co.valmetro.weply.repository.remote.dto.response.BadgeDto
import co.valmetro.weply.repository.remote.dto.response.BillingAddressSalesTaxDto
import co.valmetro.weply.repository.remote.dto.response.CancelInformationDto
import co.valmetro.weply.repository.remote.dto.response.CategoriesDto
import co.valmetro.weply.repository.remote.dto.response.CheckoutResultDto
import co.valmetro.weply.repository.remote.dto.response.CheckoutUrlDto
import co.valmetro.weply.repository.remote.dto.response.CompaniesDto
import co.valmetro.weply.repository.remote.dto.response.CurrencyCodesDto
import co.valmetro.weply.repository.remote.dto.response.ExchangeInformationDto
import co.valmetro.weply.repository.remote.dto.response.FileInformationDto
import co.valmetro.weply.repository.remote.dto.response.HelpCenterUrlPropertyDto
import co.valmetro.weply.repository.remote.dto.response.JapanAddressesDto
import co.valmetro.weply.repository.remote.dto.response.KakaoPayResultDto
import co.valmetro.weply.repository.remote.dto.response.KoreaAddressesDto
import co.valmetro.weply.repository.remote.dto.response.LanguageCodesDto
import co.valmetro.weply.repository.remote.dto.response.MainteancePropertyDto
import co.valmetro.weply.repository.remote.dto.response.MyInformationDto
import co.valmetro.weply.repository.remote.dto.response.NXActivitiesDto
import co.valmetro.weply.repository.remote.dto.response.NXRewardsDto
import co.valmetro.weply.repository.remote.dto.response.NotificationsDto
import co.valmetro.weply.repository.remote.dto.response.OrderCheckoutDto
import co.valmetro.weply.repository.remote.dto.response.OrderDetailDto
import co.valmetro.weply.repository.remote.dto.response.OrderSheetsDto
import co.valmetro.weply.repository.remote.dto.response.PayPalOrderDto
import co.valmetro.weply.repository.remote.dto.response.PickupGuidesDto
import co.valmetro.weply.repository.remote.dto.response.ProgressOrdersDto
import co.valmetro.weply.repository.remote.dto.response.RaffleConditionDto
import co.valmetro.weply.repository.remote.dto.response.RaffleDetailDto
import co.valmetro.weply.repository.remote.dto.response.RaffleEntryDto
import co.valmetro.weply.repository.remote.dto.response.RaffleGuideDto
import co.valmetro.weply.repository.remote.dto.response.RaffleResultDto
import co.valmetro.weply.repository.remote.dto.response.ReminderDto
import co.valmetro.weply.repository.remote.dto.response.ReturnExchangeOrderDetailDto
import co.valmetro.weply.repository.remote.dto.response.ReturnExchangeOrderSheetsDto
import co.valmetro.weply.repository.remote.dto.response.ReturnExchangeTrackingDto
import co.valmetro.weply.repository.remote.dto.response.ReturnInformationDto
import co.valmetro.weply.repository.remote.dto.response.RewardResultDto
import co.valmetro.weply.repository.remote.dto.response.SMSPhoneCodeDto
import co.valmetro.weply.repository.remote.dto.response.SaleCategoriesDto
import co.valmetro.weply.repository.remote.dto.response.SaleDetailDto
import co.valmetro.weply.repository.remote.dto.response.ShippingCompanyInfoDto
import co.valmetro.weply.repository.remote.dto.response.ShippingGroupsDto
import co.valmetro.weply.repository.remote.dto.response.ShopDto
import co.valmetro.weply.repository.remote.dto.response.SurveyDto
import co.valmetro.weply.repository.remote.dto.response.SurveyEntryDto
import co.valmetro.weply.repository.remote.dto.response.SurveyQRCodeDto
import co.valmetro.weply.repository.remote.dto.response.TINCountriesPropertyDto
import co.valmetro.weply.repository.remote.dto.response.TossForeignPaymentAgreementsDto
import co.valmetro.weply.repository.remote.dto.response.TrackingDto
import co.valmetro.weply.repository.remote.dto.response.UPSAccessLicensePropertyDto
import co.valmetro.weply.repository.remote.dto.response.UPSWhiteListPropertyDto
import co.valmetro.weply.repository.remote.dto.response.USDetailAddressDto
import co.valmetro.weply.repository.remote.dto.response.USPredictionsAddressesDto
import co.valmetro.weply.repository.remote.dto.response.UnsupportedPostalCodeCountriesPropertyDto
import co.valmetro.weply.repository.remote.dto.response.UseEvleraShopCameraPropertyDto
import co.valmetro.weply.repository.remote.dto.response.UserBillingAddressDto
import co.valmetro.weply.repository.remote.dto.response.UserBillingAddressesDto
import co.valmetro.weply.repository.remote.dto.response.UserCashDto
import co.valmetro.weply.repository.remote.dto.response.UserMeDto
import co.valmetro.weply.repository.remote.dto.response.UserNotificationsDto
import co.valmetro.weply.repository.remote.dto.response.UserShippingAddressDto
import co.valmetro.weply.repository.remote.dto.response.UserShippingAddressesDto
import co.valmetro.weply.repository.remote.dto.response.UserSyvaZaDto
import co.valmetro.weply.repository.remote.dto.response.UserShippingSendersDto
import co.valmetro.weply.repository.remote.dto.response.VerifyPhoneNumberDto
import co.valmetro.weply.repository.remote.dto.response.EvleraCashHistoryDto
import co.valmetro.weply.repository.remote.dto.response.XAVResponseBodyDto

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Several methods reuse one endpoint with different types. Three methods PUT api/v1/users/me with
 * a language-and-currency, a location or a configuration body, and all three decode a UserMeDto.
 * Nine methods GET api/v1/app-property and differ only in the key query string, so the method the
 * caller picks decides how the reply for that key is decoded. getArtistSettings and getCompanies
 * read the same settings path, one as Any and one as CompaniesDto. Methods typed Single<Any> or
 * Single<Unit> report only success or error and carry no typed model of the reply.
 */
interface WeplyApi {
    /***************************************************
     * User
     ***************************************************/
    /**
     * 유저 정보 받아오기
     */
    @GET("api/v1/users/me")
    fun getUserMe(): Single<UserMeDto>

    /**
     * User information
     */
    @GET("api/v1/my")
    fun getMyInformation(): Single<MyInformationDto>

    /**
     * 유저의 언어, 통화 설정 변경
     */
    @PUT("api/v1/users/me")
    fun updateUserLanguageAndCurrency(@Body userLanguageNCurrencyDto: UserLanguageNCurrencyDto): Single<UserMeDto>

    /**
     * 유저 캐시 만료
     */
    @GET("api/v1/my/expire-user-cache")
    fun expireUserCache(): Single<Any>

    /**
     * 유저의 위치 업데이트
     */
    @PUT("api/v1/users/me")
    fun updateUserLocation(@Body userLocationDto: UserLocationDto): Single<UserMeDto>

    /**
     * 유저의 설정 정보 변경
     */
    @PUT("api/v1/users/me")
    fun updateUserConfiguration(@Body userConfigurationDto: UserConfigurationDto): Single<UserMeDto>

    /**
     * 유저 확인
     */
    @GET("api/v1/users/service/check-user")
    fun checkServiceUser(): Single<Any>

    /**
     * 새 배지 정보 받아오기
     */
    @GET("api/v1/new-badge")
    fun getNewBadge(): Single<BadgeDto>

    /**
     * NX 활동 목록 받아오기
     */
    @GET("api/v1/my/activities")
    fun getNxActivities(@Query("labelArtistId") artistId: Long?, @Query("lastId") lastId: Long?): Single<NXActivitiesDto>

    /***************************************************
     * User Cash
     ***************************************************/
    /**
     * 나의 캐쉬 기록 다 받아오기
     */
    @GET("api/v1/my/cash-history")
    fun getCashHistory(@Query("lastId") lastId: Long?): Single<EvleraCashHistoryDto>

    /**
     * 남은 캐쉬 받아오기
     */
    @GET("api/v1/order/remain-cash")
    fun getRemainingCash(): Single<UserCashDto>

    /***************************************************
     * User Reward
     ***************************************************/

    /**
     * QR Code의 Reward
     */
    @GET("api/v1/qr/{hashCode}/reward")
    fun getQrReward(@Path("hashCode") qrCodeHash: String): Single<RewardResultDto>


    /***************************************************
     * Order
     ***************************************************/

    /**
     * checkoutUrlDto 를 만드는 주문
     */
    @POST("api/v2/order")
    fun createCheckoutUrl(@Body checkoutDto: CheckoutDto): Single<CheckoutUrlDto>

    /**
     * CheckoutDto
     */
    @POST("api/v1/order/only")
    fun checkoutOnly(@Body checkoutDto: CheckoutDto): Single<CheckoutResultDto>

    /**
     * OrderCheckoutDto 를 만들기
     */
    @POST("api/v1/order/checkout")
    fun checkoutOrderItems(@Body orderItemsDto: OrderItemsDto): Single<OrderCheckoutDto>

    /**
     * 카카오 페이 체크아웃
     */
    @POST("api/v1/order/kakaopay")
    fun requestKakaoPayCheckout(@Body information: CheckoutDto): Single<KakaoPayResultDto>

    /**
     * PayPal Approval
     */
    @POST("api/v1/pg/paypal/approval")
    fun approvePayPalCheckout(@Body information: PayPalCheckoutDto): Single<CheckoutResultDto>

    /**
     * Paypal one-click approval
     */
    @POST("api/v1/pg/paypal/one-click/approval")
    fun approvePayPalOneClick(@Body information: CheckoutDto): Single<CheckoutResultDto>

    /**
     * Sends the same CheckoutDto body used by createCheckoutUrl, checkoutOnly,
     * requestKakaoPayCheckout, approvePayPalOneClick and checkoutFree. Only the endpoint differs,
     * so the method the caller invokes selects the payment path, and here the reply is decoded as
     * a PayPalOrderDto. This call is separate from approvePayPalCheckout, which posts a
     * PayPalCheckoutDto rather than a CheckoutDto and returns a CheckoutResultDto.
     */
    @POST("api/v1/pg/paypal/order")
    fun createPayPalOrder(@Body information: CheckoutDto): Single<PayPalOrderDto>

    /**
     * 주문 유효성 검사
     */
    @POST("api/v2/order/validate")
    fun validateOrder(
        @Body information: OrderValidationDto
    ): Single<Unit>

    /**
     * 주문 청구 주소 변경
     */
    @POST("/api/v1/order/change/billing-address")
    fun changeOrderBillingAddress(@Body body: OrderBillingAddressChangeDto): Single<BillingAddressSalesTaxDto>

    /**
     * 무료 주문
     */
    @POST("api/v1/order/free")
    fun checkoutFree(@Body checkoutDto: CheckoutDto): Single<CheckoutResultDto>


    /**
     * 주문 취소 정보 받아오기
     */
    @GET("api/v1/order/{orderSheetNumber}/cancel-info")
    fun getCancelInformation(@Path("orderSheetNumber") orderSheetNumberId: Long): Single<CancelInformationDto>

    /**
     * Retrofit fills the {orderSheetNumber} placeholder with the string form of the Long argument,
     * even though the parameter is named orderSheetNumberId. An argument of 12345 therefore posts
     * to api/v1/order/12345/cancel, with the CancelPaymentDto as the JSON body. This is the same
     * path prefix that getCancelInformation reads, so both calls must receive the same order sheet
     * number to refer to one order. The Single<Unit> result only signals whether the cancel call
     * succeeded.
     */
    @POST("api/v1/order/{orderSheetNumber}/cancel")
    fun cancelOrder(@Path("orderSheetNumber") orderSheetNumberId: Long, @Body data: CancelPaymentDto): Single<Unit>

    /**
     * Exchange information
     */
    @GET("api/v1/order/{orderSheetNumber}/exchange-info")
    fun getExchangeInformation(@Path("orderSheetNumber") orderSheetNumberId: Long): Single<ExchangeInformationDto>

    /**
     * Request an exchange
     */
    @POST("api/v1/order/{orderSheetNumber}/exchange")
    fun exchangeOrder(@Path("orderSheetNumber") orderSheetNumberId: Long, @Body data: ExchangePaymentDto): Single<Any>

    /**
     * 물건 반송 정보 받아오기
     */
    @GET("api/v1/order/{orderSheetNumber}/return-info")
    fun getReturnInformation(@Path("orderSheetNumber") orderSheetNumberId: Long): Single<ReturnInformationDto>

    /**
     * 물건 반송
     */
    @POST("api/v1/order/{orderSheetNumber}/return")
    fun requestReturn(
        @Path("orderSheetNumber") orderSheetNumberId: Long,
        @Body data: co.valmetro.weply.repository.remote.dto.request.ReturnPaymentDto
    ): Single<Any>

    /**
     * 환불 정보 받아오기
     */
    @POST("api/v1/order/{orderSheetNumber}/refund-info")
    fun requestRefundInformation(
        @Path("orderSheetNumber") orderSheetNumberId: Long,
        @Body data: ReturnRefundInformationDto
    ): Single<co.valmetro.weply.repository.remote.dto.response.ReturnRefundInformationDto>

    /**
     * The Boolean query parameter is non-null, so it is always sent as the text true or false. For
     * example, an order sheet 77 with false requests
     * api/v1/order/77/shipping-address-list?isPickupAddress=false. The reply has the same
     * UserShippingAddressesDto type as getShippingAddressList and getShippingGroupAddressList, so
     * one list model serves all three sources. An id chosen from this list is what
     * updateOrderShippingAddress sends back inside a ShippingAddressIdDto.
     */
    @GET("api/v1/order/{orderSheetNumber}/shipping-address-list")
    fun getOrderShippingAddressList(
        @Path("orderSheetNumber") orderSheetId: Long,
        @Query("isPickupAddress") isPickupAddress: Boolean
    ):
            Single<UserShippingAddressesDto>

    /**
     * Replaces an order's shipping address with a PUT whose body names an existing address only by
     * id, using the ShippingAddressIdDto type, not a full ShippingAddressDto.
     * updateReturnShippingAddress uses the same body type for a return. The address must therefore
     * already exist, for example one taken from getOrderShippingAddressList or created with
     * createShippingAddress. The result is Single<Any>, so callers learn only whether the update
     * succeeded.
     */
    @PUT("api/v1/order/{orderSheetNumber}/shipping-address")
    fun updateOrderShippingAddress(
        @Path("orderSheetNumber") orderSheetId: Long,
        @Body data: ShippingAddressIdDto
    ): Single<Any>

    /**
     * Uses POST with a DeliveryDto body to look up carrier details, so the request data travels in
     * the body and not in the path or query, and the path holds no order or item id. The reply is
     * decoded as a ShippingCompanyInfoDto. This differs from the tracking calls, which put an
     * orderItemId, or an orderSheetNumber and orderItemId, into the path.
     */
    @POST("api/v1/order/shipping/delivery")
    fun getShippingCompanyInfo(@Body data: DeliveryDto): Single<ShippingCompanyInfoDto>


    /***************************************************
     * Cart
     ***************************************************/
    /**
     * 장바구니 상품 삭제
     */
    @DELETE("api/v1/cart/{cartItemId}")
    fun deleteCartItem(@Path("cartItemId") cartItemId: Long): Single<Any>

    /**
     * 장바구니 정보 받아오기
     */
    @GET("api/v1/cart")
    fun getCart(): Single<ShippingGroupsDto>

    /**
     * api/v1/cart is shared by three verbs. GET reads the cart as ShippingGroupsDto, POST adds
     * options with an AddOptionsDto, and this PUT sends a CartsDto. Retrofit builds the request
     * from the annotation alone, so changing the verb on any of these methods sends a different
     * operation to the same URL. The Single<Any> result carries no updated cart, so a caller that
     * needs fresh contents calls getCart again.
     */
    @PUT("api/v1/cart")
    fun updateCart(@Body info: CartsDto): Single<Any>

    /**
     * 장바구니에 추가하기
     */
    @POST("api/v1/cart")
    fun addCartOptions(@Body data: AddOptionsDto): Single<Any>

    @POST("api/v1/cart/items")
    fun deleteCartItems(@Body data: CartItemIdsDto): Single<Any>

    /**
     * 장바구니 물건 검사
     */
    @POST("api/v1/cart/verification")
    fun verifyCartItems(@Body data: CartItemsDto): Single<Any>

    /**
     * 장바구니 품절 상품 제거하기
     */
    @DELETE("api/v1/cart/sold-out")
    fun deleteSoldOutCartItems(): Single<Any>

    /***************************************************
     * Shipping
     ***************************************************/
    /**
     * 배송 주소 목록 받아오기
     */
    @GET("api/v1/users/me/shipping-address-list")
    fun getShippingAddressList(): Single<UserShippingAddressesDto>

    /**
     * 배송 그룹별 배송 주소 목록 받아오기
     */
    @GET("api/v1/users/me/{shippingGroupId}/shipping-address-list")
    fun getShippingGroupAddressList(@Path("shippingGroupId") shippingGroupId: Long): Single<UserShippingAddressesDto>

    /**
     * 배송 주소 추가 하기
     */
    @POST("api/v1/users/me/shipping-address")
    fun createShippingAddress(@Body data: ShippingAddressDto): Single<UserShippingAddressDto>

    /**
     * 배송 주소 설정 수정
     */
    @PUT("api/v1/users/me/shipping-address/{shippingAddressId}")
    fun updateShippingAddress(
        @Path("shippingAddressId") id: Long,
        @Body data: ShippingAddressDto
    ): Single<UserShippingAddressDto>

    /**
     * 배송 주소 삭제 하기
     */
    @DELETE("api/v1/users/me/shipping-address/{shippingAddressId}")
    fun deleteShippingAddress(@Path("shippingAddressId") id: Long): Single<Any>

    /**
     * XAV 사용하기
     */
    @Headers("Content-Type: application/json", "Accept: application/json;charset=utf-8")
    @POST
    fun validateAddressWithXav(
        @Header("AccessLicenseNumber") accessLicenseNumber: String,
        @Header("Username") userName: String,
        @Header("Password") password: String,
        @Url url: String,
        @Body body: XAVRequestBodyDto
    ): Single<XAVResponseBodyDto>

    /**
     * Korean Postal Code
     */
    @GET
    fun getKoreaAddresses(@Url url: String): Single<KoreaAddressesDto>


    /**
     * Japan Address
     */
    @GET
    fun getJapanAddresses(@Url url: String): Single<JapanAddressesDto>

    /**
     * US Predictions Addresses
     */
    @GET
    fun getPredictionsAddresses(@Url url: String): Single<USPredictionsAddressesDto>

    /**
     * US Detail Address
     */
    @GET
    fun getUsDetailAddress(@Url url: String): Single<USDetailAddressDto>

    /**
     * The available shipping countries
     */
    @GET("api/v1/cart/shipping-country")
    fun getAvailableShippingCountryCodes(): Single<AvailableShippingCountryCodesDto>


    /**
     * 보내는 사람 생성
     */
    @POST("api/v1/users/me/shipping-sender")
    fun createSyvaZa(@Body data: SyvaZaDto): Single<UserSyvaZaDto>


    /**
     * 보내는 사람 업데이트
     */
    @PUT("api/v1/users/me/shipping-sender/{syvaZaId}")
    fun updateSyvaZa(
        @Path("syvaZaId") id: Long,
        @Body data: SyvaZaDto
    ): Single<UserSyvaZaDto>

    /**
     * 보내는 사람 목록 받아오기
     */
    @GET("api/v1/users/me/shipping-sender-list")
    fun getUserShippingSenders(): Single<UserShippingSendersDto>

    /***************************************************
     * Billing Address
     ***************************************************/
    /**
     * Billing Address List 가져오기
     */
    @GET("api/v1/users/me/billing-address-list")
    fun getUserBillingAddresses(): Single<UserBillingAddressesDto>

    /**
     * Add billing address
     */
    @POST("api/v1/users/me/billing-address")
    fun createBillingAddress(@Body data: BillingAddressDto): Single<UserBillingAddressDto>

    /**
     * Remove billing address
     */
    @DELETE("api/v1/users/me/billing-address/{billingAddressId}")
    fun deleteBillingAddress(@Path("billingAddressId") id: Long): Single<Any>

    /**
     * Edit billing address
     */
    @PUT("api/v1/users/me/billing-address/{billingAddressId}")
    fun updateBillingAddress(
        @Path("billingAddressId") id: Long,
        @Body data: BillingAddressDto
    ): Single<UserBillingAddressDto>

    /***************************************************
     * Order Sheets
     ***************************************************/
    /**
     * 주문서 목록 받아오기
     */
    @GET("api/v1/order")
    fun getOrderSheets(
        @Query("lastId") lastId: Long?,
        @Query("itemFilter") itemFilterId: String?,
        @Query("orderStatusFilter") orderStatusFilterId: String?
    ): Single<OrderSheetsDto>

    /**
     * 주문 세부 정보 받아오기
     */
    @GET("api/v1/order/{orderSheetNumber}")
    fun getOrderDetail(@Path("orderSheetNumber") orderSheetId: Long): Single<OrderDetailDto>

    /***************************************************
     * Shipping Tracking
     ***************************************************/
    /**
     * 주문 상품 배송 추적
     */
    @GET("api/v1/order/{orderItemId}/tracking")
    fun getOrderItemTracking(@Path("orderItemId") orderItemId: Long): Single<TrackingDto>

    /**
     * 주문 진행중인 목록 받아오기
     */
    @GET("api/v1/my/proc-order-history")
    fun getProgressOrders(): Single<ProgressOrdersDto>

    /**
     * 반송 주문서 목록 받아오기
     */
    @GET("api/v1/return-exchange")
    fun getReturnExchangeOrderSheets(@Query("lastId") lastId: Long?): Single<ReturnExchangeOrderSheetsDto>

    /**
     * 반송 주문서 세부 정보 받아오기
     */
    @GET("api/v1/return-exchange/{returnId}")
    fun getReturnExchangeOrderDetail(@Path("returnId") returnId: Long): Single<ReturnExchangeOrderDetailDto>

    /**
     * 반품/교환 배송 추적
     */
    @GET("api/v1/return-exchange/{orderSheetNumber}/{orderItemId}/tracking")
    fun getReturnExchangeTracking(
        @Path("orderSheetNumber") orderSheetNumber: Long,
        @Path("orderItemId") orderItemId: Long
    ): Single<ReturnExchangeTrackingDto>

    /**
     * 반송 주소 정보 수정
     */
    @PUT("api/v1/return-exchange/{returnId}/shipping-address")
    fun updateReturnShippingAddress(@Path("returnId") returnId: Long, @Body information: ShippingAddressIdDto): Single<Any>

    /**
     * 반품/교환 취소
     */
    @DELETE("api/v1/return-exchange/{returnId}")
    fun cancelReturnExchange(@Path("returnId") returnId: Long): Single<Any>

    /***************************************************
     * Notification
     ***************************************************/
    /**
     * 알림 정보 변경
     */
    @PUT("api/v1/users/notifications")
    fun updateUserNotifications(@Body data: co.valmetro.weply.repository.remote.dto.request.UserNotificationsDto): Single<Any>

    /**
     * 알림 정보 받아오기
     */
    @GET("api/v1/users/notifications")
    fun getUserNotifications(): Single<UserNotificationsDto>

    /***************************************************
     * Verify Phone
     ***************************************************/
    /**
     * 전화 코드 목록 받아오기
     */
    @GET("api/v1/verify/phone/phone-codes")
    fun getSmsPhoneCodes(): Single<List<SMSPhoneCodeDto>>

    /**
     * 휴대 전화 번호 보내기
     */
    @POST("api/v1/verify/phone/send")
    fun sendPhoneVerification(@Body data: ValidPhoneNumberDto): Single<VerifyPhoneNumberDto>

    /**
     * 휴대 전화 번호 확인
     */
    @POST("api/v1/verify/phone/confirm")
    fun confirmPhoneNumber(@Body data: PhoneNumberConfirmDto): Single<Unit>

    /***************************************************
     * Settings APIs
     ***************************************************/
    /**
     * 로그 전송
     */
    @POST("/api/v1/log")
    fun sendLog(@Body data: LogDto): Single<Unit>

    /**
     * 아티스트 Settings
     */
    @GET("api/v1/settings/artists")
    fun getArtistSettings(): Single<Any>

    /**
     * 아티스트 회사 목록
     */
    @GET("api/v1/settings/artists")
    fun getCompanies(): Single<CompaniesDto>

    /**
     * 알림 Settings
     */
    @GET("api/v1/settings/notifications")
    fun getNotificationSettings(): Single<NotificationsDto>

    /**
     * 토스 해외 결제 동의 Settings
     */
    @GET("api/v1/app-property")
    fun getTossForeignPaymentAgreements(@Query("key") key: String): Single<TossForeignPaymentAgreementsDto>

    /**
     * UPS Access License
     */
    @GET("api/v1/app-property")
    fun getUpsAccessLicenseProperty(@Query("key") key: String): Single<UPSAccessLicensePropertyDto>

    /**
     * 우편번호 미지원 국가
     */
    @GET("api/v1/app-property")
    fun getUnsupportedPostalCodeCountries(@Query("key") key: String)
            : Single<UnsupportedPostalCodeCountriesPropertyDto>

    /**
     * Maintenance
     */
    @GET("api/v1/app-property")
    fun getMaintenanceProperty(@Query("key") key: String): Single<MainteancePropertyDto>

    /**
     * Help Center URL
     */
    @GET("api/v1/app-property")
    fun getHelpCenterUrlProperty(@Query("key") key: String): Single<HelpCenterUrlPropertyDto>

    /**
     * TIN 국가
     */
    @GET("api/v1/app-property")
    fun getTinCountriesProperty(@Query("key") key: String): Single<TINCountriesPropertyDto>

    /**
     * Use Evlera Shop Camera
     */
    @GET("api/v1/app-property")
    fun getUseEvleraShopCameraProperty(@Query("key") key: String): Single<UseEvleraShopCameraPropertyDto>

    /**
     * UPS White List
     */
    @GET("api/v1/app-property")
    fun getUpsWhiteListProperty(@Query("key") key: String): Single<UPSWhiteListPropertyDto>

    /***************************************************
     * Help Pickup Information
     ***************************************************/
    /**
     * 픽업 가이드 받아오기
     */
    @GET("api/v1/pickup/banners")
    fun getPickupGuides(): Single<PickupGuidesDto>

    /***************************************************
     * Payment Account
     ***************************************************/
    /**
     * PayPal 계정 연결 해제
     */
    @DELETE("api/v1/pg/paypal/account-link")
    fun unlinkPayPalAccount(): Single<Any>

    /**
     * Evlera 카드 즐겨찾기 설정
     */
    @PATCH("api/v1/pg/weversecard/favorite")
    fun updateEvleraCardFavorite(@Body data: EvleraCardFavoriteDto): Single<Any>

    /**
     * Settings Languages
     */
    @GET("api/v1/settings/languages")
    fun getLanguageCodes(): Single<LanguageCodesDto>

    /**
     * Settings Currencies
     */
    @GET("api/v1/settings/currencies")
    fun getCurrencyCodes(): Single<CurrencyCodesDto>

    /***************************************************
     * File Uploader
     ***************************************************/
    /**
     * 파일 업로드
     */
    @Multipart
    @POST("fileuploader/api/v1/upload")
    fun uploadFile(@Part data: MultipartBody.Part): Single<FileInformationDto>

    /***************************************************
     * Shop
     ***************************************************/
    /**
     * Shop 목록 불러오기
     */
    @GET("api/v2/shop")
    fun getShop(): Single<ShopDto>

    /**
     * Shop Categories 목록 불러오기
     */
    @GET("api/v1/shop/categories")
    fun getShopCategories(): Single<CategoriesDto>

    /**
     * Shop 세부 카테고리
     */
    @GET("api/v1/shop/categories/{categoryId}")
    fun getSaleCategories(@Path("categoryId") categoryId: Long): Single<SaleCategoriesDto>

    /***************************************************
     * SaleDetail
     ***************************************************/
    /**
     * Sales Detail
     */
    @GET("api/v1/sales/{saleId}")
    fun getSaleDetail(@Path("saleId") saleId: Long): Single<SaleDetailDto>

    /**
     * Sales Reminder
     */
    @GET("api/v1/sales/{saleId}/reminder")
    fun getSaleReminder(@Path("saleId") saleId: Long): Single<ReminderDto>

    /***************************************************
     * App Sunset
     ***************************************************/
    /**
     * App Sunset Data
     */
    @GET("api/v1/app-property")
    fun getAppSunsetProperty(@Query("key") key: String): Single<AppSunsetPropertyDto>

    /***************************************************
     * Survey
     ***************************************************/
    /**
     * 설문
     */
    @GET("api/v1/survey/{surveyId}")
    fun getSurvey(@Path("surveyId") surveyId: Long, @Query("languageCode") languageCode: String): Single<SurveyDto>

    /**
     * 설문 입장 정보
     */
    @GET("api/v1/survey/{surveyId}/entry")
    fun getSurveyEntry(@Path("surveyId") surveyId: Long): Single<SurveyEntryDto>

    /**
     * Survey QR Code 생성
     */
    @POST("api/v1/qr")
    fun createSurveyQrCode(@Body data: DataDto): Single<SurveyQRCodeDto>

    /**
     * Survey Result
     */
    @POST("api/v1/survey")
    fun submitSurveyResult(@Body data: SurveyResultDto): Single<RewardResultDto>

    /***************************************************
     * Raffle
     ***************************************************/

    /**
     * 응모
     */
    @GET("api/v1/raffle/{raffleId}")
    fun getRaffleDetail(@Path("raffleId") raffleId: Long, @Query("languageCode") languageCode: String): Single<RaffleDetailDto>

    /**
     * 응모 입구
     */
    @GET("api/v1/raffle/{raffleId}/entry")
    fun getRaffleEntry(@Path("raffleId") raffleId: Long): Single<RaffleEntryDto>

    /** The raffle guide's page and button (RaffleGuideDto). */
    @GET("api/v1/raffle/{raffleId}/guide")
    fun getRaffleGuide(@Path("raffleId") raffleId: Long): Single<RaffleGuideDto>

    /** Whether the user may enter the raffle, else the popup to show (RaffleConditionDto). */
    @GET("api/v1/raffle/{raffleId}/condition")
    fun getRaffleCondition(@Path("raffleId") raffleId: Long): Single<RaffleConditionDto>

    /**
     * 응모 완료
     */
    @POST("api/v1/raffle/{raffleId}/complete")
    fun completeRaffle(@Path("raffleId") raffleId: Long, @Body data: RaffleCompleteDto): Single<RaffleResultDto>

    /**
     * NX Reward 정보 가져오기
     */
    @GET("api/v1/my/rewards")
    fun getNxRewards(@Query("lastId") lastId: Long?): Single<NXRewardsDto>

}
